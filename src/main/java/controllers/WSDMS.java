/*
 * Serves the JSON endpoints of the Play application for the document management system (DMS):
 * connection checks, DMS configuration, DMS types and their bindings to document types, DMS users,
 * folders, comments, workflow task validation, lists, and triggering document absorption. Each
 * action reads the host context from the request attributes, and some actions also read the user
 * and the session id. Most actions then build an IDMSService for that context through its factory
 * and answer 500 when the factory returns null. Configuration changes go through
 * IDMSService.saveDMSConfig. saveDMSConfig and absorbDocuments also send commands to the capture
 * actor.
 */
package controllers;

import akka.actor.typed.ActorRef;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.Lists;
import com.google.inject.Inject;
import com.openbee.common.request.OBAttrs;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.core.actors.commands.OBCommand;
import com.openbee.easycapture.core.actors.context.input.DMSConfigChangedCommand;
import com.openbee.easycapture.core.actors.context.input.dms.DMSManualTriggerCommand;
import com.openbee.easycapture.core.dao.bean.DMSConfigDAOFactory;
import com.openbee.easycapture.core.dao.user.UserDAOFactory;
import com.openbee.easycapture.core.input.DMSFolderInputWay;
import com.openbee.easycapture.core.model.bean.DocumentBean;
import com.openbee.easycapture.core.model.exceptions.OBAlreadyProcessingException;
import com.openbee.easycapture.core.model.output.dms.DMSComment;
import com.openbee.easycapture.core.model.output.dms.DMSConfig;
import com.openbee.easycapture.core.model.output.dms.DMSFolder;
import com.openbee.easycapture.core.model.output.dms.DMSItem;
import com.openbee.easycapture.core.model.output.dms.list.DMSListMappingItem;
import com.openbee.easycapture.core.model.output.dms.metadatas.DMSMetadataValue;
import com.openbee.easycapture.core.model.output.dms.type.DMSMappingVariable;
import com.openbee.easycapture.core.model.output.dms.type.DMSType;
import com.openbee.easycapture.core.model.output.dms.type.DMSTypeBind;
import com.openbee.easycapture.core.model.output.dms.workflow.DMSTaskValidation;
import com.openbee.easycapture.core.model.users.DMSUser;
import com.openbee.easycapture.core.model.users.OBUser;
import com.openbee.easycapture.core.services.dms.IDMSService;
import com.openbee.easycapture.core.services.dms.IDMSServiceFactory;
import com.openbee.easycapture.core.services.dms.OBDMSException;
import com.openbee.easycapture.core.services.document.IDocumentBeanServiceFactory;
import com.openbee.easycapture.core.services.document.IDocumentTypeService;
import com.openbee.easycapture.core.services.document.IDocumentTypeServiceFactory;
import com.openbee.easycapture.core.services.input.dms.IDMSAbsorptionService;
import com.openbee.easycapture.core.services.input.dms.IDMSAbsorptionServiceFactory;
import com.openbee.easycapture.core.template.DocumentType;
import com.openbee.easycapture.core.template.ITemplateLoaderFactory;
import com.openbee.easycapture.core.template.Template;

import controllers.authentication.OBAuthentication;
import controllers.authentication.OBAuthenticationMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

import play.libs.Json;
import play.mvc.Action;
import play.mvc.Controller;
import play.mvc.Http;
import play.mvc.Result;

/**
 * One instance serves all concurrent requests, so every field is a final collaborator set once in
 * the constructor. Actions keep their per-request data in locals only.
 */
@Singleton
public class WSDMS extends Controller {

	/*
	 * DMS configuration DAO
	 */
	private final DMSConfigDAOFactory dmsConfigDAOFactory;

	/*
	 * User DAO
	 */
	private final UserDAOFactory userDAOFactory;

	/*
	 * DMS service
	 */
	private final IDMSServiceFactory dmsServiceFactory;

	/*
	 * Template loader
	 */
	private final ITemplateLoaderFactory templateLoaderFactory;

	/*
	 * DocumentType service
	 */
	private final IDocumentTypeServiceFactory documentTypeServiceFactory;

	/*
	 * Document service
	 */
	private final IDocumentBeanServiceFactory documentBeanServiceFactory;

	/**
	 * Used only by absorbDocuments, which counts the documents waiting in DMS input folders before
	 * it triggers their capture.
	 */
	private final IDMSAbsorptionServiceFactory idmsAbsorptionServiceFactory;

	/**
	 * Receives fire-and-forget commands: a config-changed notice after saveDMSConfig, and one
	 * manual trigger per non-empty folder in absorbDocuments.
	 */
	private final ActorRef<OBCommand> captureActorSystem;

	/**
	 * Guice supplies every collaborator. Nothing is created or called here; each factory is
	 * invoked per request with that request's host context.
	 */
	@Inject
	public WSDMS(DMSConfigDAOFactory pDMSConfigDAOFactory, UserDAOFactory pUserDAOFactory,
			ITemplateLoaderFactory pTemplateLoaderFactory, IDMSServiceFactory dmsServiceFactory,
			IDocumentTypeServiceFactory documentTypeServiceFactory,
			IDocumentBeanServiceFactory pIDocumentBeanServiceFactory,
			IDMSAbsorptionServiceFactory idmsAbsorptionServiceFactory, ActorRef<OBCommand> pCaptureActorSystem) {
		dmsConfigDAOFactory = pDMSConfigDAOFactory;
		userDAOFactory = pUserDAOFactory;
		this.dmsServiceFactory = dmsServiceFactory;
		this.templateLoaderFactory = pTemplateLoaderFactory;
		this.documentTypeServiceFactory = documentTypeServiceFactory;
		this.documentBeanServiceFactory = pIDocumentBeanServiceFactory;
		this.idmsAbsorptionServiceFactory = idmsAbsorptionServiceFactory;
		this.captureActorSystem = pCaptureActorSystem;
	}

	/**
	 * Answers 200 or 500 from the boolean that the service's own connection test returns. A null
	 * service gives a separate 500 message, so callers can tell "no service" apart from
	 * "connection failed".
	 */
	@OBAuthentication
	public Result checkConnexion(Http.Request request) {
		HostContext hostContext = (HostContext) request.attrs().get(OBAttrs.OB_CONTEXT);
		IDMSService dmsService = dmsServiceFactory.create(hostContext);

		if (dmsService == null) {
			return internalServerError("Capture DMS Service unavailable");
		}

		if (dmsService.checkConnexion()) {
			return Action.ok("Connexion OK");
		} else {
			return internalServerError("Connexion Failed");
		}
	}

	/**
	 * Requires both a stored DMS config, read through the DAO, and a service instance. Either one
	 * missing gives the same "not configure yet" 500 message, and only then is the DMS asked for
	 * its type list.
	 */
	@OBAuthentication
	public Result getDMSTypes(Http.Request request) {
		HostContext hostContext = (HostContext) request.attrs().get(OBAttrs.OB_CONTEXT);
		DMSConfig dmsConf = dmsConfigDAOFactory.create(hostContext).getOne();

		if (dmsConf != null) {
			IDMSService dmsService = dmsServiceFactory.create(hostContext);
			if (dmsService == null) {
				return internalServerError("DMS not configure yet");
			} else {
				List<DMSType> dmsTypes = dmsService.getDMSTypes();
				return Action.ok(Json.toJson(dmsTypes));
			}
		} else {
			return internalServerError("DMS not configure yet");
		}
	}

	/**
	 * The GET variant can only pass a type id, never a template. An empty idType therefore always
	 * ends in the 400 from getTypeVariablesDMS.
	 */
	@Deprecated
	@OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
	public Result getTypeVariables(Http.Request request, String idType) {

		return getTypeVariablesDMS((HostContext) request.attrs().get(OBAttrs.OB_CONTEXT), idType, null);
	}

	@OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
	public Result getTypeVariablesPOST(Http.Request request) {
		JsonNode json = request.body().asJson();

		if (json == null) {
			return badRequest("Expecting Json data");
		}

		// Both keys are optional on their own. For example, {"documentTypeID":"T1"} gives idType
		// "T1" and template null, while a body carrying only "template" gives idType null and a
		// parsed Template.
		String idType = json.has("documentTypeID") ? json.get("documentTypeID").asText() : null;
		Template template = json.has("template") ? Json.fromJson(json.get("template"), Template.class) : null;

		return getTypeVariablesDMS((HostContext) request.attrs().get(OBAttrs.OB_CONTEXT), idType, template);
	}

	/**
	 * Shared by the GET and POST variants. At least one of a non-empty idType or a non-null
	 * template is required; with neither, the DMS is never contacted.
	 */
	private Result getTypeVariablesDMS(HostContext hostContext, String idType, Template template) {

		if ((idType == null || idType.isEmpty()) && (template == null)) {
			return badRequest("Missing parameter idType or template");
		}

		IDMSService dmsService = dmsServiceFactory.create(hostContext);
		if (dmsService == null) {
			return Action.internalServerError("Can't connect with DMS");
		}
		// Both arguments go to the service as received, so one of them may be null here.
		List<DMSMappingVariable> variables = dmsService.getTypeVariables(idType, template);
		if (variables != null) {
			return Action.ok(Json.toJson(variables));
		} else {
			return Action.internalServerError("Can't find variables");
		}
	}

	@OBAuthentication
	public Result getDMSConfig(Http.Request request) {

		HostContext hostContext = (HostContext) request.attrs().get(OBAttrs.OB_CONTEXT);

		IDMSService dmsService = dmsServiceFactory.create(hostContext);
		// getDBDMSConfig is called twice, once for the null test and once for the body, so the
		// JSON comes from the second call.
		if (dmsService != null && dmsService.getDBDMSConfig() != null) {
			return Action.ok(Json.toJson(dmsService.getDBDMSConfig()));
		} else {
			return internalServerError("DMS not configure yet");
		}
	}

	/**
	 * Despite the name, the response body is the whole DMSType that the service returns for the
	 * id, or 500 when it finds none.
	 */
	@OBAuthentication
	public Result getDMSMetadatas(Http.Request request, String idType) {
		if (idType == null || idType.isEmpty()) {
			return Action.badRequest("Invalid parameter id: " + idType);
		}

		HostContext hostContext = (HostContext) request.attrs().get(OBAttrs.OB_CONTEXT);

		IDMSService dmsService = dmsServiceFactory.create(hostContext);
		if (dmsService != null) {
			DMSType dmsType = dmsService.getDMSType(idType);
			if (dmsType != null) {
				return Action.ok(Json.toJson(dmsType));
			} else {
				return Action.internalServerError("Can't find metadatas for id: " + idType);
			}
		} else {
			return Action.internalServerError("Can't connect with DMS");
		}

	}

	@OBAuthentication
	public Result saveType(Http.Request request) {
		JsonNode json = request.body().asJson();

		if (json == null || json.toString().isEmpty()) {
			return badRequest("Expecting Json data");
		}

		final DMSTypeBind dmsTypeBind = Json.fromJson(json, DMSTypeBind.class);
		if (dmsTypeBind == null) {
			return badRequest("Expecting Json data");
		}

		HostContext hostContext = (HostContext) request.attrs().get(OBAttrs.OB_CONTEXT);
		// The config comes from the DAO, not from the service. The type binding returned below is
		// added to this object and saved back.
		DMSConfig dmsConf = dmsConfigDAOFactory.create(hostContext).getOne();

		IDMSService dmsService = dmsServiceFactory.create(hostContext);
		if (dmsService == null) {
			return Action.internalServerError("dmsService unavailable");
		}
		if (dmsConf == null) {
			return Action.internalServerError("DMS not configured");
		}

		// The type is created in the DMS first. Only a non-null binding is then added to the
		// config, so a failed creation leaves the stored config untouched.
		DMSTypeBind newDMSTypeBind = dmsService.saveType(dmsTypeBind);
		if (newDMSTypeBind == null) {
			return Action.internalServerError("Can't create type :" + dmsTypeBind.getNameType() + " in DMS");
		}

		dmsConf.addDmsType(newDMSTypeBind);
		// Saves the config with the flag set to true, which createOBTypeFromDMSTypes sets to false
		// when it saves.
		dmsService.saveDMSConfig(dmsConf, true);

		return Action.ok(Json.toJson(newDMSTypeBind));
	}

	/**
	 * Builds a DMS type binding and returns it without saving it; saveType is the endpoint that
	 * persists one.
	 */
	@OBAuthentication
	public Result buildNewDMSMapping(Http.Request request) {
		JsonNode json = request.body().asJson();

		if (json == null) {
			return badRequest("Expecting Json data");
		}

		if (json.get("DMSType") == null || json.get("DMSType").toString().isEmpty()) {
			return badRequest("Missing parameter [DMSType]");
		}

		if (json.get("DocTypeID") == null || json.get("DocTypeID").toString().isEmpty()) {
			return badRequest("Missing parameter [DocTypeID]");
		}

		DMSType pDMSType = Json.fromJson(json.get("DMSType"), DMSType.class);
		Template template = json.has("template") ? Json.fromJson(json.get("template"), Template.class) : null;
		// Defaults to true when the key is absent. When it is present, Jackson's asBoolean(true)
		// reads it, so false gives false, "false" gives false, and a value that isn't boolean-like
		// falls back to true.
		boolean containThirdPart = !json.has("containThirdPart") || json.get("containThirdPart").asBoolean(true);
		String docTypeID = json.get("DocTypeID").asText();

		// Rejects the body when DMSType parses to null and either the document type id or the
		// template is missing. A request with a null DMSType plus both other fields continues.
		if ((pDMSType == null) && (docTypeID == null || template == null)) {
			return badRequest("Expecting Json data");
		}

		HostContext hostContext = (HostContext) request.attrs().get(OBAttrs.OB_CONTEXT);

		IDMSService dmsService = dmsServiceFactory.create(hostContext);
		if (dmsService == null) {
			return internalServerError("Capture DMS Service unavailable");
		}

		// The template decides which overload runs. Without a template the binding is built from
		// the document type id; with one, containThirdPart is passed along and docTypeID is not
		// used.
		final DMSTypeBind dmsTypeBind = (template == null) ? dmsService.buildDMSTypeBind(pDMSType, docTypeID)
				: dmsService.buildDMSTypeBind(pDMSType, template, containThirdPart);

		return Action.ok(Json.toJson(dmsTypeBind));
	}

	@OBAuthentication
	public Result saveDMSConfig(Http.Request request) {

		JsonNode json = request.body().asJson();

		if (json == null || json.toString().isEmpty()) {
			return badRequest("Expecting Json data");
		}
		DMSConfig dmsConfig = Json.fromJson(json, DMSConfig.class);
		HostContext hostContext = (HostContext) request.attrs().get(OBAttrs.OB_CONTEXT);

		if (dmsConfig == null) {
			return badRequest("Invalid json body");
		}

		IDMSService dmsService = dmsServiceFactory.create(hostContext);
		if (dmsService == null) {
			return internalServerError("DMS service unavailable");
		}
		// The config is saved before the actor is told. tell returns at once, so the "OK" answer
		// doesn't wait for the actor to handle DMSConfigChangedCommand.
		dmsService.saveDMSConfig(dmsConfig, true);

		captureActorSystem.tell(new DMSConfigChangedCommand(hostContext));

		return Action.ok("OK");
	}

	/**
	 * Bearer-token endpoint that sends one stored document to the DMS under a given type, with the
	 * metadata values given in the body.
	 */
	@OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
	public Result sendManually(Http.Request request) {

		// get user login
		OBUser user = (OBUser) request.attrs().get(OBAttrs.USER);

		// get context
		HostContext hostContext = (HostContext) request.attrs().get(OBAttrs.OB_CONTEXT);

		// recover json body
		JsonNode json = request.body().asJson();
		if (json == null) {
			return badRequest("Expecting Json data");
		}

		if (json.get("idDMSType") == null || json.get("idDMSType").asText().isEmpty()) {
			return badRequest("Missing parameter [idDMSType]");
		}

		if (json.get("idDocument") == null || json.get("idDocument").asText().isEmpty()) {
			return badRequest("Missing parameter [idDocument]");
		}

		// JsonNode.isEmpty is true for an array or object with no elements, so "values": [] is
		// rejected with 400 just like a missing key.
		if (json.get("values") == null || json.get("values").isEmpty()) {
			return badRequest("Missing parameter [values]");
		}

		final String idDMSType = json.get("idDMSType").asText();
		final String idDocument = json.get("idDocument").asText();
		final DMSMetadataValue[] pValues = Json.fromJson(json.get("values"), DMSMetadataValue[].class);
		// Arrays.asList wraps the parsed array as a fixed-size list, so the service cannot add or
		// remove entries through it.
		final List<DMSMetadataValue> pairValues = Arrays.asList(pValues);

		IDMSService dmsService = dmsServiceFactory.create(hostContext);

		if (dmsService == null) {
			return Action.internalServerError("DMS Service unavailable");
		}

		// The callback captures hostContext and idDocument and builds a document service only when
		// it runs; when it runs is up to sendManually. The endpoint answers "OK" once the call
		// returns.
		dmsService.sendManually(idDMSType, idDocument, pairValues, user,
				() -> documentBeanServiceFactory.create(hostContext).remove(idDocument, false));

		return Action.ok("OK");
	}

	/**
	 * Lists the DMS users that have no local account with the same full name, so that they can be
	 * offered for import.
	 */
	@OBAuthentication
	public Result getDMSUsers(Http.Request request) {
		HostContext hostContext = (HostContext) request.attrs().get(OBAttrs.OB_CONTEXT);
		DMSConfig dmsConf = dmsConfigDAOFactory.create(hostContext).getOne();

		if (dmsConf == null) {
			return internalServerError("DMS not configure yet");
		}

		final ArrayList<DMSUser> returnedUsers = new ArrayList<DMSUser>();
		final ArrayList<DMSUser> knownUsers = new ArrayList<DMSUser>();
		IDMSService dmsService = dmsServiceFactory.create(hostContext);
		if (dmsService == null) {
			return internalServerError("DMS service unavailable");
		}
		final Iterable<DMSUser> dmsUsers = dmsService.getDMSUsers();
		final Iterable<OBUser> users = userDAOFactory.create(hostContext).getAll();

		// Only local users that are DMSUser instances count as known; other OBUser kinds never
		// filter anything out.
		for (OBUser user : users) {
			if (user instanceof DMSUser) {
				knownUsers.add((DMSUser) user);
			}
		}

		for (DMSUser dmsUser : dmsUsers) {
			// Matching is by exact full name. Example: known users "Ann Lee"; DMS users "Ann Lee"
			// and "Bo Chan"; only "Bo Chan" is returned.
			if (knownUsers.parallelStream().noneMatch(u -> u.getFullName().equals(dmsUser.getFullName()))) {
				returnedUsers.add(dmsUser);
			}
		}

		// An empty result, either because the DMS has no users or because all of them are already
		// known, is reported as 500, not as an empty array.
		if (returnedUsers.isEmpty()) {
			return internalServerError("No users found");
		} else {
			return Action.ok(Json.toJson(returnedUsers));
		}
	}

	/**
	 * Extract items from DMS
	 *
	 * @throws OBDMSException
	 */
	@OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
	public Result getDMSItems(Http.Request request, String pIDDMSItem) throws OBDMSException {

		// A null or empty id is answered with 500, not 400.
		if (pIDDMSItem == null || pIDDMSItem.isEmpty()) {
			return internalServerError("IDMSItem can not be empty");
		}

		DMSFolder dmsFolder = null;
		// The id "_" stands for no folder, and null is passed to the service; any other id is
		// wrapped in a new DMSFolder.
		if (!"_".equals(pIDDMSItem)) {
			dmsFolder = new DMSFolder(pIDDMSItem);
		}

		IDMSService idmsService = dmsServiceFactory.create((HostContext) request.attrs().get(OBAttrs.OB_CONTEXT));
		if (idmsService == null) {
			return internalServerError("DMS service unavailable");
		}

		return Action.ok(Json.toJson(idmsService.getContentOfDMSFolder(dmsFolder, true)));
	}

	/**
	 * Create DMS Folder
	 */
	@OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
	public Result createDMSFolder(Http.Request request) {

		// get user login
		OBUser user = (OBUser) request.attrs().get(OBAttrs.USER);

		// get context
		HostContext hostContext = (HostContext) request.attrs().get(OBAttrs.OB_CONTEXT);

		// recover json body
		final JsonNode json = request.body().asJson();
		// Stays null unless the body carries a DMSParentFolder; only the create branch below needs
		// it.
		DMSFolder pDMSParentFolder = null;

		if (json == null) {
			return badRequest("Expecting Json data");
		}

		if (json.get("DMSFolder") == null || json.get("DMSFolder").toString().isEmpty()) {
			return badRequest("Missing parameter [DMSFolder]");
		}

		// The parent is parsed only when the key is present. Its absence is checked later, and
		// only when a new folder has to be created.
		if (!(json.get("DMSParentFolder") == null || json.get("DMSParentFolder").toString().isEmpty())) {
			pDMSParentFolder = Json.fromJson(json.get("DMSParentFolder"), DMSFolder.class);
		}

		final DMSFolder pDMSFolder = Json.fromJson(json.get("DMSFolder"), DMSFolder.class);

		if (pDMSFolder == null) {
			return badRequest("Bad parameter [DMSFolder]");
		}

		IDMSService dmsService = dmsServiceFactory.create(hostContext);

		if (dmsService == null) {
			return internalServerError("DMS service unavailable");
		}

		DMSItem newFolder;

		// A DMSFolder that already has a DMS id is renamed to its given name, and no parent is
		// needed. Without an id a new folder is created under the parent, so
		// {"DMSFolder":{"name":"X"}} with no parent gets a 400.
		if (pDMSFolder.getIDDMS() != null && !pDMSFolder.getIDDMS().isEmpty()) {
			newFolder = dmsService.renameDMSItem(pDMSFolder, pDMSFolder.getName(), user);
		} else {
			if (pDMSParentFolder == null) {
				return badRequest("Bad parameter [DMSParentFolder]");
			}

			newFolder = dmsService.createFolder(pDMSParentFolder, pDMSFolder.getName(), user);
		}

		if (newFolder != null) {
			return Action.ok(Json.toJson(newFolder));
		} else {
			return internalServerError("Fail to create new DMSFolder");
		}
	}

	/**
	 * Counts the documents waiting in each DMS input folder, optionally limited to one buyer, and
	 * starts a capture for each folder that has any.
	 */
	@OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
	public Result absorbDocuments(Http.Request request, String idBuyer) {
		// A null idBuyer is allowed and passed on as is; only an empty string is rejected.
		if (idBuyer != null && idBuyer.isEmpty()) {
			return badRequest();
		}

		HostContext hostContext = (HostContext) request.attrs().get(OBAttrs.OB_CONTEXT);
		IDMSAbsorptionService idmsAbsorptionService = idmsAbsorptionServiceFactory.create(hostContext);
		final Map<DMSFolderInputWay, Integer> docsToAbsorb = idmsAbsorptionService.getNBDocumentsToAbsorb(idBuyer);

		// One DMSManualTriggerCommand goes to the actor for each folder whose count is above zero.
		// Example: counts {F1:3, F2:0, F3:2} send commands for F1 and F3 only.
		docsToAbsorb.entrySet().stream().filter(docToAbsorb -> docToAbsorb.getValue() > 0).forEach(docToAbsorb -> {
			this.captureActorSystem.tell(new DMSManualTriggerCommand(hostContext, docToAbsorb.getKey()));
		});

		// The body is the total over all folders, zeros included: the example above gives "5", and
		// an empty map gives "0" through orElse.
		return ok(Integer.toString(docsToAbsorb.values().stream().reduce(Integer::sum).orElse(0)));
	}

	/**
	 * For each DMS type in the body, creates a local document type with the same name, fills its
	 * template with extractors taken from the DMS type, and records the binding in the DMS config.
	 */
	@OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
	public Result createOBTypeFromDMSTypes(Http.Request request) {

		// recover json body
		final JsonNode json = request.body().asJson();

		// get user login
		final OBUser user = (OBUser) request.attrs().get(OBAttrs.USER);
		final String sessionID = (String) request.attrs().get(OBAttrs.SESSION_ID);

		// get context
		final HostContext hostContext = (HostContext) request.attrs().get(OBAttrs.OB_CONTEXT);

		if (json == null) {
			return badRequest("Expecting Json data");
		}

		if (json.get("DMSTypes") == null || json.get("DMSTypes").toString().isEmpty()) {
			return badRequest("Missing parameter [DMSTypes]");
		}

		final DMSType[] pDMSTypes = Json.fromJson(json.get("DMSTypes"), DMSType[].class);

		if (pDMSTypes == null) {
			return badRequest("Unparsable parameter [DMSTypes]");
		}

		IDMSService dmsService = dmsServiceFactory.create(hostContext);

		if (dmsService == null) {
			return internalServerError("DMS service unavailable");
		}
		if (dmsService.getDBDMSConfig() == null) {
			return internalServerError("DMS not configured");
		}

		final IDocumentTypeService documentTypeService = documentTypeServiceFactory.create(hostContext);

		// For each type the document type is saved before the template loader receives it and
		// saved again once the binding is stored. A failure part-way leaves earlier types fully
		// created.
		for (final DMSType pDMSType : pDMSTypes) {

			// create document type
			final DocumentType documentType = new DocumentType(null, pDMSType.getNameType(), null, null,
					new ArrayList<>());

			// add document type to documentTypeService
			documentTypeService.save(documentType, user, sessionID, false);

			// add extractors from DMS type to template
			DMSTypeBind dmsTypeBind = templateLoaderFactory.create(hostContext).addExtractorsFromDMSType(pDMSType,
					documentType);

			// get DMS configuration to save the binding on
			DMSConfig dmsConfig = dmsService.getDBDMSConfig();

			// add the DMS type binding to associate extractors to document type
			dmsConfig.addDmsType(dmsTypeBind);

			// The config is read from the service inside the loop, so each binding is added to the
			// config as returned at that point rather than to one copy read before the loop.
			dmsService.saveDMSConfig(dmsConfig, false);

			// save document type
			documentTypeService.save(documentType, user, sessionID, true);
		}

		return ok();
	}

	@OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
	public Result getDMSWorkflow(Http.Request request) {
		IDMSService idmsService = dmsServiceFactory
				.create((HostContext) request.attrs().get(OBAttrs.OB_CONTEXT));
		if (idmsService == null) {
			return internalServerError("DMS service unavailable");
		}
		return ok(Json.toJson(idmsService.getWorkflows()));
	}

	/**
	 * Only a null id is rejected here; an unknown id leads to the 500 below when no document is
	 * found.
	 */
	@OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
	public Result getComments(Http.Request request, String idDocument) {

		if (idDocument == null) {
			return badRequest("Invalid argument docID");
		}

		final HostContext hostContext = (HostContext) request.attrs().get(OBAttrs.OB_CONTEXT);
		final DocumentBean doc = this.documentBeanServiceFactory.create(hostContext).getDocById(idDocument);
		if (doc == null) {
			return internalServerError();
		}
		List<DMSComment> dmsComments = new ArrayList<>();
		// DMS-side comments are fetched only when the document has already been sent to the DMS
		// and a service is available; otherwise the list starts empty.
		final String idDMS = doc.getDocumentOutputs().getIDDMS();
		if (idDMS != null && !idDMS.isEmpty()) {
			final IDMSService idmsService = dmsServiceFactory.create(hostContext);
			dmsComments = (idmsService != null) ? idmsService.getDMSCommentsFromDocument(idDMS) : dmsComments;
		}
		// Comments still waiting to be sent are appended after the DMS ones, so one response holds
		// both kinds.
		final List<DMSComment> docComments = doc.getDocumentOutputs().getWaitingCommentToBeSent();
		if (docComments != null) {
			dmsComments.addAll(docComments);
		}
		return ok(Json.toJson(dmsComments));
	}

	@OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
	public Result saveComment(Http.Request request) {
		final JsonNode json = request.body().asJson();
		final OBUser user = (OBUser) request.attrs().get(OBAttrs.USER);
		// Only users that are DMSUser instances may write comments; all others get 403 before the
		// body is read.
		if (!(user instanceof DMSUser)) {
			return forbidden("You're not authorized to edit comment on DMS");
		}

		if (json == null) {
			return badRequest("Expecting Json data");
		}

		if (json.get("idDocument") == null || json.get("idDocument").toString().isEmpty()) {
			return badRequest("Missing parameter [idDocument]");
		}
		if (json.get("dmsComment") == null || json.get("dmsComment").toString().isEmpty()) {
			return badRequest("Missing parameter [dmsComment]");
		}

		final String idDocument = json.get("idDocument").asText();
		String idTask = null;
		// idTask stays null when the key is absent or holds JSON null. For example, "idTask": "T1"
		// gives "T1".
		if (!(json.get("idTask") == null || json.get("idTask").isNull() || json.get("idTask").toString().isEmpty())) {
			idTask = json.get("idTask").asText();
		}
		final DMSComment pDMSComment = Json.fromJson(json.get("dmsComment"), DMSComment.class);

		if (pDMSComment == null) {
			return badRequest("cannot add null comment");
		}

		final IDMSService dmsService = dmsServiceFactory.create((HostContext) request.attrs().get(OBAttrs.OB_CONTEXT));
		if (dmsService == null) {
			return internalServerError();
		}
		// A comment id of zero or less means a new comment, which is added through the service.
		// Any positive id, for example 12, edits the existing comment instead.
		if (pDMSComment.getId() <= 0) {
			final int result = dmsService.addNewComment(idDocument, pDMSComment, (DMSUser) user, idTask);
			// The service answers with an HTTP status code: 200 and 201 both map to 200, 403 and
			// 401 both map to 403, and any other code gives 500.
			if (result == Http.Status.OK || result == Http.Status.CREATED) {
				return ok();
			} else if (result == Http.Status.FORBIDDEN) {
				return forbidden();
			} else if (result == Http.Status.UNAUTHORIZED) {
				return forbidden();
			} else {
				return internalServerError();

			}
		} else {
			// A false result from editComment falls through to the 500 after this block.
			if (dmsService.editComment(pDMSComment, (DMSUser) user)) {
				return ok();
			}
		}
		return internalServerError();
	}

	/**
	 * Only DMSUser callers may delete. The ids array is copied into a Guava ArrayList and deleted
	 * as one batch.
	 */
	@OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
	public Result deleteComment(Http.Request request) {
		final JsonNode json = request.body().asJson();

		final OBUser user = (OBUser) request.attrs().get(OBAttrs.USER);
		if (!(user instanceof DMSUser)) {
			return forbidden("You're not authorized to delete comment on DMS");
		}

		if (json == null) {
			return badRequest("Expecting Json data");
		}

		if (json.get("ids") == null || json.get("ids").toString().isEmpty()) {
			return badRequest("Missing parameter [ids]");
		}

		final String[] ids = Json.fromJson(json.get("ids"), String[].class);

		if (ids == null) {
			return badRequest("cannot delete null comment");
		}

		final IDMSService idmsService = dmsServiceFactory.create((HostContext) request.attrs().get(OBAttrs.OB_CONTEXT));

		// A null service and a false result from the deletion both end in the same 500.
		if ((idmsService != null) && (idmsService.deleteDMSComments(Lists.newArrayList(ids), (DMSUser) user))) {
			return ok();
		}
		return internalServerError();
	}

	@OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
	public Result validateDMSTask(Http.Request request) {
		final JsonNode json = request.body().asJson();

		if (json == null) {
			return badRequest("Expecting Json data");
		}

		if (json.get("dmsTaskValidation") == null || json.get("dmsTaskValidation").toString().isEmpty()) {
			return badRequest("Missing parameter [dmsTaskValidation]");
		}

		// The user is passed on as is; unlike the comment endpoints, this one does not require a
		// DMSUser.
		final OBUser user = (OBUser) request.attrs().get(OBAttrs.USER);

		final DMSTaskValidation dmsTaskValidation = Json.fromJson(json.get("dmsTaskValidation"),
				DMSTaskValidation.class);

		final IDMSService idmsService = dmsServiceFactory.create((HostContext) request.attrs().get(OBAttrs.OB_CONTEXT));
		if (idmsService == null) {
			return internalServerError("DMS service unavailable");
		}

		// A null result from the service is reported as 500; any other result is echoed back as
		// JSON.
		final DMSTaskValidation result = idmsService.handleExternTaskValidation(user, dmsTaskValidation);
		if (result != null) {
			return Action.ok(Json.toJson(result));
		}
		return internalServerError("Cannot handle task validation");
	}

	@OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
	public Result getDMSList(Http.Request request) {
		final IDMSService idmsService = dmsServiceFactory.create((HostContext) request.attrs().get(OBAttrs.OB_CONTEXT));
		if (idmsService == null) {
			return internalServerError("DMS service unavailable");
		}
		// Passes false as the flag of getDMSLists and returns the lists as JSON.
		return Action.ok(Json.toJson(idmsService.getDMSLists(false)));
	}

	@OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
	public Result getDMSCaptureItems(Http.Request request) {
		final IDMSService idmsService = dmsServiceFactory.create((HostContext) request.attrs().get(OBAttrs.OB_CONTEXT));
		if (idmsService == null) {
			return internalServerError("DMS service unavailable");
		}
		return Action.ok(Json.toJson(idmsService.getCaptureItems()));
	}

	/**
	 * The body is optional. The throws clause lets OBAlreadyProcessingException pass up to the
	 * caller instead of being turned into a response here.
	 */
	@OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
	public Result synchronizeDMSList(Http.Request request) throws OBAlreadyProcessingException {
		final JsonNode json = request.body().asJson();
		List<DMSListMappingItem> listMappingItems = null;
		boolean deleteOldValues = false;

		final OBUser user = (OBUser) request.attrs().get(OBAttrs.USER);
		final String sessionID = (String) request.attrs().get(OBAttrs.SESSION_ID);
		if (json != null) {
			// Without a body, or without the key, deleteOldValues stays false; "deleteOldValues":
			// true sets it, and anything else not boolean-like falls back to false.
			deleteOldValues = json.get("deleteOldValues") != null && json.get("deleteOldValues").asBoolean(false);
			if (json.get("listMappingItems") != null) {
				listMappingItems = Arrays.asList(Json.fromJson(json.get("listMappingItems"), DMSListMappingItem[].class));
			}
		}

		final IDMSService idmsService = dmsServiceFactory.create((HostContext) request.attrs().get(OBAttrs.OB_CONTEXT));
		if (idmsService == null) {
			return internalServerError("DMS service unavailable");
		}
		// listMappingItems reaches the service as null when the body or the key is absent.
		idmsService.synchronizeList(listMappingItems, deleteOldValues, user, sessionID);
		return Action.ok();
	}

}
