/*
 * Serves bearer-token JSON endpoints over invoice documents: filtered listing, export listing and
 * counting, fetching one document with its template and last account entry, locking and unlocking
 * batches, saving zone customizations, and validating or saving edits. Each action reads the user
 * and the HostContext from request attributes and builds its services from an injected factory
 * bound to that context. Bad input gives 400, and a null service result gives 500. The validation
 * action copies client indexes onto the stored bean and resolves third party, buyer and template.
 * It then either saves a draft, or computes success and fail states, stores account entries
 * according to user rights, and starts the outputs.
 */
package controllers;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.inject.Inject;
import com.openbee.common.request.OBAttrs;
import com.openbee.common.utils.OBLogger;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.context.configuration.ApplicationMode;
import com.openbee.easycapture.context.configuration.ApplicationOutput;
import com.openbee.easycapture.core.accounting.entries.AccountEntry;
import com.openbee.easycapture.core.accounting.entries.TemplateAccountEntry;
import com.openbee.easycapture.core.accounting.template.export.OBPairValue;
import com.openbee.easycapture.core.dao.accounting.AccountEntryDAO;
import com.openbee.easycapture.core.dao.accounting.AccountEntryDAOFactory;
import com.openbee.easycapture.core.dao.general.AppInformationDAO;
import com.openbee.easycapture.core.dao.general.AppInformationDAOFactory;
import com.openbee.easycapture.core.facade.bean.IInvoiceWorkflowFacade;
import com.openbee.easycapture.core.facade.bean.IInvoiceWorkflowFacadeFactory;
import com.openbee.easycapture.core.model.bean.DocumentBean;
import com.openbee.easycapture.core.model.bean.DocumentInfoContainer;
import com.openbee.easycapture.core.model.bean.DocumentInformation;
import com.openbee.easycapture.core.model.bean.DocumentState;
import com.openbee.easycapture.core.model.bean.InvoiceValidationBean;
import com.openbee.easycapture.core.model.bean.output.DocumentOutput;
import com.openbee.easycapture.core.model.bean.output.DocumentOutputDMS;
import com.openbee.easycapture.core.model.general.AppInformation;
import com.openbee.easycapture.core.model.logs.Log;
import com.openbee.easycapture.core.model.output.StandardOutput;
import com.openbee.easycapture.core.model.part.Buyer;
import com.openbee.easycapture.core.model.part.ThirdPart;
import com.openbee.easycapture.core.model.users.DMSUser;
import com.openbee.easycapture.core.model.users.OBUser;
import com.openbee.easycapture.core.model.users.Rights.PAGE_RIGHT;
import com.openbee.easycapture.core.model.users.USER_DISPLAY;
import com.openbee.easycapture.core.services.accounting.IAccountEntryService;
import com.openbee.easycapture.core.services.accounting.IAccountEntryServiceFactory;
import com.openbee.easycapture.core.services.accounting.IAccountService;
import com.openbee.easycapture.core.services.accounting.IAccountServiceFactory;
import com.openbee.easycapture.core.services.corporate.IBuyerService;
import com.openbee.easycapture.core.services.corporate.IBuyerServiceFactory;
import com.openbee.easycapture.core.services.corporate.thirdpart.IThirdPartService;
import com.openbee.easycapture.core.services.corporate.thirdpart.IThirdPartServiceFactory;
import com.openbee.easycapture.core.services.document.IDocumentBeanService;
import com.openbee.easycapture.core.services.document.IDocumentBeanServiceFactory;
import com.openbee.easycapture.core.services.document.IDocumentOutputService;
import com.openbee.easycapture.core.services.document.IDocumentOutputServiceFactory;
import com.openbee.easycapture.core.services.document.IDocumentService;
import com.openbee.easycapture.core.services.document.IDocumentServiceFactory;
import com.openbee.easycapture.core.services.license.ILicenceService;
import com.openbee.easycapture.core.services.license.ILicenceServiceFactory;
import com.openbee.easycapture.core.services.logs.ILogService;
import com.openbee.easycapture.core.services.logs.ILogServiceFactory;
import com.openbee.easycapture.core.services.output.IManageOutputService;
import com.openbee.easycapture.core.services.output.IManageOutputServiceFactory;
import com.openbee.easycapture.core.services.template.IAssociatedTemplateService;
import com.openbee.easycapture.core.services.template.IAssociatedTemplateServiceFactory;
import com.openbee.easycapture.core.services.translation.IMessagesI18n;
import com.openbee.easycapture.core.services.translation.IMessagesI18nFactory;
import com.openbee.easycapture.core.template.ITemplateLoader;
import com.openbee.easycapture.core.template.ITemplateLoaderFactory;
import com.openbee.easycapture.core.template.Template;
import com.openbee.easycapture.core.template.ZoneIndexCustomization;

import controllers.authentication.OBAuthentication;
import controllers.authentication.OBAuthenticationMode;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Singleton;

import models.invoice.PlayInvoiceDoc;

import org.bson.types.ObjectId;

import play.libs.Json;
import play.mvc.Action;
import play.mvc.Controller;
import play.mvc.Http;
import play.mvc.Result;

/**
 * One instance serves every request, so no request data is kept in fields; each action creates its
 * services from a factory with that request's HostContext.
 */
@Singleton
public class WSInvoices extends Controller {
	
	/**
	 * Built in the constructor for this class; every error call also passes the HostContext of the
	 * failing request.
	 */
	private final OBLogger logger;

	private final IInvoiceWorkflowFacadeFactory invoiceWorkflowFacadeFactory;
	private final AppInformationDAOFactory appInformationDAOFactory;
	private final AccountEntryDAOFactory accountEntryDAOFactory;
	/**
	 * Builds the output manager that fills output details in getDocument and sends outputs at the
	 * end of a validation.
	 */
	private final IManageOutputServiceFactory outputControllerFactory;
	private final ITemplateLoaderFactory templateLoaderFactory;
	private final ILogServiceFactory logServiceFactory;
	private final IMessagesI18nFactory messagesI18nFactory;
	private final IThirdPartServiceFactory thirdPartServiceFactory;
	private final IBuyerServiceFactory buyerServiceFactory;
	private final IAccountServiceFactory accountServiceFactory;
	private final IAssociatedTemplateServiceFactory associatedTemplateServiceFactory;
	private final IDocumentServiceFactory documentServiceFactory;
	private final IDocumentBeanServiceFactory documentBeanServiceFactory;
	private final IAccountEntryServiceFactory accountEntryServiceFactory;
	private final IDocumentOutputServiceFactory documentOutputServiceFactory;
	/**
	 * Used only during validation, to count the bean against the licence before outputs are
	 * started.
	 */
	private final ILicenceServiceFactory licenceServiceFactory;
	

	/**
	 * Guice supplies every factory and the constructor only stores them, so assignment order does
	 * not matter.
	 */
	@Inject
	public WSInvoices(
			AppInformationDAOFactory pAppInformationDAOFactory,
			ILogServiceFactory pLogServiceFactory,
			IInvoiceWorkflowFacadeFactory pInvoiceFacadeFactory,
			IThirdPartServiceFactory pThirdPartServiceFactory,
			IBuyerServiceFactory pBuyerServiceFactory,
			AccountEntryDAOFactory pAccountEntryDAOFactory,
			ITemplateLoaderFactory pTemplateLoaderFactory,
			IManageOutputServiceFactory pIOutputControllerFactory,
			IMessagesI18nFactory pMessagesI18nFactory,
			IAccountServiceFactory pAccountServiceFactory,
			IAssociatedTemplateServiceFactory pIAssociatedTemplateServiceFactory,
			IDocumentServiceFactory pIDocumentServiceFactory,
			IDocumentBeanServiceFactory pIDocumentBeanServiceFactory,
			IAccountEntryServiceFactory pIAccountEntryServiceFactory,
			IDocumentOutputServiceFactory pIDocumentOutputServiceFactory,
			ILicenceServiceFactory pIlicenceServiceFactory) {
		logServiceFactory = pLogServiceFactory;
		buyerServiceFactory = pBuyerServiceFactory;
		thirdPartServiceFactory = pThirdPartServiceFactory;
			
		appInformationDAOFactory = pAppInformationDAOFactory;
		invoiceWorkflowFacadeFactory = pInvoiceFacadeFactory;
		accountEntryDAOFactory = pAccountEntryDAOFactory;
		templateLoaderFactory = pTemplateLoaderFactory;
		outputControllerFactory = pIOutputControllerFactory;
		messagesI18nFactory = pMessagesI18nFactory;
		
		accountServiceFactory = pAccountServiceFactory;
		associatedTemplateServiceFactory = pIAssociatedTemplateServiceFactory;
		documentServiceFactory = pIDocumentServiceFactory;
		accountEntryServiceFactory = pIAccountEntryServiceFactory;
		documentBeanServiceFactory = pIDocumentBeanServiceFactory;
		documentOutputServiceFactory = pIDocumentOutputServiceFactory;
		licenceServiceFactory = pIlicenceServiceFactory;
		
		logger = new OBLogger(WSInvoices.class);
	}


	@OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
	public Result listFiltredDocuments(Http.Request request, String limit, String page, String buyer,
			String pDocumentType, String state, String source, String text, String taskID) {
		// The user may be null when the attribute is absent; it is still passed to the access
		// check and the service.
		OBUser user = (OBUser) request.attrs().getOptional(OBAttrs.USER).orElse(null);
		USER_DISPLAY userDisplay = USER_DISPLAY.getValueFromWS(source);
		// The source string is mapped to a display mode, and a user who may not see that mode gets
		// 403 before any query runs.
		if (!userDisplay.isAccessibleFrom(user)) {
			return forbidden("You can not access to this document source : " + userDisplay);
		}
		// limit and page arrive as strings; Integer.parseInt throws NumberFormatException for text
		// such as "abc", and it is not caught here. "20" and "2" become 20 and 2.
		DocumentInfoContainer res = documentServiceFactory.create((HostContext) request.attrs().get(OBAttrs.OB_CONTEXT)).getFilteredInvoiceDocs (user, Integer.parseInt (limit), Integer.parseInt(page), buyer,pDocumentType, state, userDisplay, text, taskID, false);
		if (res != null)
			return Action.ok (Json.toJson (res));
		else
			return internalServerError ("can't serve list of documents.");
	}

	@OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
	public Result listIDs (Http.Request request) {
		JsonNode json = request.body().asJson();
		if (json == null) {
			return badRequest("Expecting Json data");
		} else if(json.get("documentIDs") ==null || json.get("documentIDs").toString().isEmpty()) {
			return badRequest("Missing parameter [documentIDs]");
		} else {
			// Jackson maps the JSON array to a String array, e.g. ["a1","b2"] becomes {"a1","b2"}.
			String[] documentIDs = Json.fromJson(json.get("documentIDs"), String[].class); 
			OBUser user = (OBUser) request.attrs().getOptional(OBAttrs.USER).orElse(null);
			DocumentInfoContainer res = documentServiceFactory.create((HostContext) request.attrs().get(OBAttrs.OB_CONTEXT)).getByIDs (user, documentIDs);

			if (res != null)
				return Action.ok (Json.toJson (res));
			else
				return internalServerError ("can't serve list of documents.");
		}
	}



	@OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
	public Result listFiltredDocumentsToExport(Http.Request request, int limit, int page, String buyer, String pDocumentType) {
		// Unlike listFiltredDocuments, the user is read with get rather than getOptional, and
		// limit and page arrive as ints already.
		OBUser user = (OBUser) request.attrs().get(OBAttrs.USER);
		List<DocumentInformation> res = documentServiceFactory.create((HostContext) request.attrs().get(OBAttrs.OB_CONTEXT)).getDocumentToExport(user, limit, page, buyer, pDocumentType);
		if (res != null)
			return Action.ok (Json.toJson (res));
		else
			return internalServerError ("can't serve list of documents.");

	}

	@OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
	public Result countFiltredDocumentsToExport (Http.Request request, String buyer, String pDocumentType) {
		OBUser user = (OBUser) request.attrs().get(OBAttrs.USER);
		// The count is returned as a plain text body made with String.valueOf, not as JSON.
		return Action.ok(String.valueOf(documentServiceFactory.create((HostContext) request.attrs().get(OBAttrs.OB_CONTEXT)).countDocumentToExport(user, buyer, pDocumentType)));
	}

	@OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
	public Result getDocument(Http.Request request, String id) { 
		OBUser user = (OBUser) request.attrs().get(OBAttrs.USER);
		HostContext hostContext = (HostContext)request.attrs().get(OBAttrs.OB_CONTEXT);
		// Loads the bean through the document service, and fillOutputInformation then adds output
		// details for this user to the same bean before it is converted.
		DocumentBean bean = documentServiceFactory.create(hostContext).refreshBuyerAndThirdPart(id);
		outputControllerFactory.create(hostContext).fillOutputInformation(bean, user);

		// Null is returned when the bean is null or its template cannot be loaded, which leads to
		// the 500 below.
		PlayInvoiceDoc res = beanToPlayInvoiceDoc(hostContext,bean);
		if (res != null)
			return Action.ok (Json.toJson (res));
		else
			return internalServerError ("can't serve file of document " + id);
	}


	@OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
	public Result lockDocument(Http.Request request, String action) {
		JsonNode json = request.body().asJson();
		ObjectNode result = Json.newObject();
		ArrayList<String> idBeans = new ArrayList<String>();
		// Both flags start false here but are switched to true below unless the body turns them
		// off explicitly.
		boolean force = false;
		boolean forceReinterpret = false;
		if (json == null) {
			return badRequest("Expecting Json data");
		} 
		// The session id ties each lock to the caller's session and is passed to both lockForUser
		// and unlockForUser.
		String sessionID = (String) request.attrs().get(OBAttrs.SESSION_ID);

		// An absent key counts as true, so only an explicit false disables it: {"force": false}
		// gives force false and forceReinterpret true.
		if (json.get("force") == null || json.get("force").asBoolean() == true) {
			force = true;
		}
		if (json.get("forceReinterpret") == null || json.get("forceReinterpret").asBoolean() == true) {
			forceReinterpret = true;
		}
		JsonNode idBeansNode = json.get("idBeans");
		// idBeans must be a JSON array; each element is read with asText, so a number 12 becomes
		// "12".
		if (idBeansNode == null || !idBeansNode.isArray()){
			return badRequest("Missing parameter [idBeans]");
		} else {
			for(JsonNode node : idBeansNode) {
				idBeans.add(node.asText());
			}

			OBUser user = (OBUser) request.attrs().get(OBAttrs.USER);
			HostContext hostContext = (HostContext) request.attrs().get(OBAttrs.OB_CONTEXT);
			IInvoiceWorkflowFacade invoiceFacade = invoiceWorkflowFacadeFactory.create(hostContext);

			try {
				switch (action) {
				// Locking takes two passes: every id is checked first, and if any is locked the
				// call answers 200 with LOCK_FOUND and locks none; only then are all ids locked.
				case "LOCK":
					for (String idBean : idBeans) {
						if (invoiceFacade.isLocked(idBean, user, forceReinterpret)) {
							result.put("status","LOCK_FOUND");
							return Action.ok(result);
						}
					}
					for (String idBean : idBeans) {
						invoiceFacade.lockForUser(idBean, user, sessionID, forceReinterpret);
					}
					break;
				case "UNLOCK":
					// Every id is attempted even after a failure. A null bean or one still locked
					// makes the response 403, but ids unlocked earlier in the loop stay unlocked.
					boolean canUnlockAll = true;
					for (String idBean : idBeans) {
						DocumentBean bean = invoiceFacade.unlockForUser(idBean, sessionID, force, user);
						if (bean == null || bean.isLocked()) {
							canUnlockAll = false;
						}
					}
					if (!canUnlockAll) {
						return forbidden("Some documents can not be unlock : only locker can unlock a document.");
					}
					break;
				// Any action other than LOCK or UNLOCK gets 500, not 400.
				default:
					Result result1 = internalServerError("Action doesn't exist");
					return result1;
				}
			} catch (Exception e) {
				// An exception from the facade is logged with the action name and its message
				// returned as 500; ids processed before it keep their new lock state.
				logger.error(hostContext, "Error on " + action +" documents", e);
				return internalServerError(e.getMessage());
			}
			// Reached only after every id was locked or unlocked without error.
			result.put("status","SUCCESS");
			return Action.ok(result);
		}
	}

	/**
	 * Joins the bean, its third party, buyer, template and the last account entry stored for the
	 * bean id into one response object; a null bean gives null.
	 */
	private PlayInvoiceDoc beanToPlayInvoiceDoc(HostContext pHostContext, DocumentBean bean) {
		if (bean != null) {
			ThirdPart thirdPart = bean.getThirdPart();
			Buyer buyer = bean.getBuyer();
			Template template = null;
			try {
				template = getFreshTemplateFromBean(pHostContext, bean, thirdPart, buyer);
			} catch (Exception e) {
				// A failure to load the template is logged and turned into null, so the caller
				// answers 500 instead of throwing.
				logger.error(pHostContext, "Cannot get template for bean", e);
				return null;
			}
			return new PlayInvoiceDoc(bean, thirdPart, buyer, template, accountEntryDAOFactory.create(pHostContext).getLastFromDocumentBean(bean.getIdString()));

		}
		return null;
	}

	/**
	 * Returns null when the bean has no document type.
	 */
	private Template getFreshTemplateFromBean(HostContext pHostContext, DocumentBean bean, ThirdPart thirdPart, Buyer buyer) {
		Template template = null;
		ITemplateLoader templateLoader = templateLoaderFactory.create(pHostContext);
		if (bean.getDocumentType() != null) {
			IAssociatedTemplateService associatedTemplateService = associatedTemplateServiceFactory.create(pHostContext);
			// A missing or empty template id is replaced, on the bean in memory, by the parent id
			// of the default generic template for the document type; nothing is saved here.
			if (bean.getTemplateID() == null || bean.getTemplateID().isEmpty())
				bean.setTemplateID(templateLoader.loadDefaultIndexesGenericTemplateByType(bean.getDocumentType()).getParentID());
			// The associated template is looked up from the id together with the bean's buyer and
			// third party, and a null result falls back to the default generic template.
			template = associatedTemplateService.loadTemplate(bean.getTemplateID(),bean.getBuyer(), bean.getThirdPart());
			if (template == null)
				template = templateLoader.loadDefaultIndexesGenericTemplateByType(bean.getDocumentType());
		}
		return template;
	}

	@OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
	public Result validateZone (Http.Request request) throws Exception {

		JsonNode json = request.body().asJson();
		if (json == null) {
			return badRequest("Expecting Json data");
		} else if(json.get("buyerID") ==null || json.get("buyerID").asText().isEmpty()) {
			return badRequest("Missing parameter [buyerID]");
		} else if(json.get("templateID") ==null || json.get("templateID").asText().isEmpty()) {
			return badRequest("Missing parameter [templateID]");
		} else if(json.get("customizedZones") ==null || json.get("customizedZones").toString().isEmpty()) {
			return badRequest("Missing parameter [customizedZones]");
		} else {
			// thirdPartID is optional
			String thirdPartID = json.get("thirdPartID") != null ? json.get("thirdPartID").asText(null) : null;
			String buyerID = json.get("buyerID").asText();
			String templateID = json.get("templateID").asText();
			// Each element of the customizedZones array becomes one ZoneIndexCustomization.
			ZoneIndexCustomization[] customizedZones = Json.fromJson(json.get("customizedZones"),ZoneIndexCustomization[].class); 
			OBUser user = (OBUser) request.attrs().get(OBAttrs.USER);

			// The zone settings are stored through the template loader for this template, buyer
			// and optional third party, and an empty 200 is returned.
			templateLoaderFactory.create((HostContext) request.attrs().get(OBAttrs.OB_CONTEXT)).SetIndexZoneParamsForIndex
				(user, templateID, customizedZones, buyerID, thirdPartID);

			return Action.ok();
		}


	}

	//TODO refactor this
	@OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
	public Result valide (Http.Request request, String id) {
		// The body is {"data": InvoiceValidationBean, "validDocument": boolean}. true validates
		// the document and starts outputs, while false only saves the edits.
		JsonNode json = request.body().asJson();
		HostContext hostContext = (HostContext)request.attrs().get(OBAttrs.OB_CONTEXT);
		if (json == null) {
			return badRequest("Expecting Json data");
		}else if(json.get("data") ==null || json.get("data").toString().isEmpty()) {
			return badRequest("Missing parameter [data]");
		}else if(json.get("validDocument") ==null || json.get("validDocument").asText().isEmpty()) {
			return badRequest("Missing parameter [validDocument]");
		} else {
			logger.debug(hostContext, "Valide Document");
			// fromJson returns null for a JSON null, which is refused with 400.
			InvoiceValidationBean wsObject = Json.fromJson(json.get("data"), InvoiceValidationBean.class);
			if (wsObject == null) {
				return badRequest("Can't validate data");
			}

			boolean validDocument = json.get("validDocument").asBoolean();
			OBUser user = (OBUser) request.attrs().get(OBAttrs.USER);
			IThirdPartService thirdPartService = thirdPartServiceFactory.create(hostContext);
			DocumentBean bean = documentServiceFactory.create(hostContext).getDocument(id);

			// An unknown id gives 500, not 404.
			if(bean== null) {
				return internalServerError("Can not find document with id: " + id);
			}

			// The flat indexes are serialized to JSON and appended to the log message; infoDoc
			// stays empty when the client sent none.
			String infoDoc = "";
			if(wsObject.getFlatDocumentIndexes()!=null) {
				infoDoc = Json.toJson(wsObject.getFlatDocumentIndexes()).toString();
			}			

			ILogService logService = logServiceFactory.create(hostContext);
			IMessagesI18n messagesI18n = messagesI18nFactory.create(hostContext);
			// Both branches log with action VALIDATE; only the message key differs between
			// validating and saving.
			if(validDocument) {
				logService.sendAddLog(new Log(messagesI18n.getMessage("log.message.document.validate")+": "+infoDoc, Log.ACTION.VALIDATE, Log.TOPIC.DOCUMENTS, bean.getIdString(), user.getLogin()));
			}else {
				logService.sendAddLog(new Log(messagesI18n.getMessage("log.message.document.save")+": "+infoDoc, Log.ACTION.VALIDATE, Log.TOPIC.DOCUMENTS, bean.getIdString(), user.getLogin()));
			}

			// Locked objects are replaced as a whole, and a request without them clears the bean's
			// list.
			if (wsObject.getLockedObjects()!=null) {
				bean.setLockedObjects(wsObject.getLockedObjects());
			} else{
				bean.setLockedObjects(null);
			}
			// Indexes are formatted in place before being copied onto the bean; absent indexes
			// leave the stored ones untouched.
			if(wsObject.getFlatDocumentIndexes()!=null) {
				wsObject.getFlatDocumentIndexes().formatIndexes();
				bean.setFlatDocumentIndexes(wsObject.getFlatDocumentIndexes());
			}
			IDocumentOutputService documentOutputService = documentOutputServiceFactory.create(hostContext);
			AccountEntryDAO accountEntryDAO = accountEntryDAOFactory.create(hostContext);
			// Waiting DMS comments are attached only when a DMS output is configured and the
			// comment list is non-empty. A WAITING DMS output is created if the bean has none,
			// otherwise the pending comment is updated.
			if (documentOutputService.ouputExist(ApplicationOutput.DMS) && wsObject.getWaitingDmsComments() != null && !wsObject.getWaitingDmsComments().isEmpty()) {
				if (bean.getDocumentOutputs().getDMSOutput() == null) {
					bean.getDocumentOutputs().putOutputs(new DocumentOutputDMS(DocumentOutput.STATE.WAITING, null, wsObject.getWaitingDmsComments(), null));
				} else {
					bean.getDocumentOutputs().setWaitingCommentToBeSent(wsObject.getWaitingDmsComments());
				}
			}
			// Third party and buyer are reloaded from their services by id, not taken from the
			// payload. When the payload omits one, the bean's value is set to null below.
			ThirdPart selectedThirdPart = null;
			if (wsObject.getThirdPart() != null) {
				selectedThirdPart = thirdPartService.getThirdPartById(wsObject.getThirdPart().getIdString());
			}
			Buyer selectedBuyer = null;
			if (wsObject.getIdBuyer() != null) {
				selectedBuyer = buyerServiceFactory.create(hostContext).getBuyerByID(wsObject.getIdBuyer());
			}
			bean.setThirdPart(selectedThirdPart);
			bean.setBuyer(selectedBuyer);
			// Uses the client's template parent id with the selected buyer and third party. The
			// bean's template id and document type are then overwritten, both null when no
			// template was found.
			Template template = getTemplateFromValidation(wsObject.getTemplateParentID(), hostContext, bean, selectedThirdPart, selectedBuyer);
			bean.setTemplateID(template != null ? template.getParentID() : null);
			bean.setDocumentType(template != null ? template.getDocumentType() : null);
			IDocumentBeanService documentBeanService = documentBeanServiceFactory.create(hostContext);
			// The duplicate check runs on both the validate and the save path, before anything is
			// stored.
			documentBeanService.checkDuplicate(bean,template);
			if (validDocument) {
				// Exceeding the licence gives 403 before the bean or any account entry is stored,
				// though the log entry above has already been sent.
				if(!licenceServiceFactory.create(hostContext).countBeanInLicence(bean)){
					return forbidden("Document limit reached");
				}
				bean.setSaved(false);
				//Define every output to send
				DocumentState successState = null;
				DocumentState failState = null;
				//Outputs that appenedes with Default Outputs 
				AppInformationDAO appInformationDAO = appInformationDAOFactory.create(hostContext);
				// Outputs configured for use after video coding start the send list; account-entry
				// outputs may be appended to it later.
				List<StandardOutput> send = appInformationDAO.getAppInformation().getStandardOutputFromUsage(AppInformation.OUTPUT.AFTER_VIDEOCODAGE);
				if(!send.isEmpty()) {
					// With such outputs, a non-VIDEOCODAGE mode and accounting enabled, success is
					// VIDEOCODAGE_DONE and fail WORKFLOW_DONE; in VIDEOCODAGE mode, or with
					// accounting disabled, success becomes DOCUMENT_FINAL.
					failState = DocumentState.WORKFLOW_DONE;
					successState = DocumentState.VIDEOCODAGE_DONE;
					if(hostContext.getHostConfiguration().getApplicationMode().equals(ApplicationMode.VIDEOCODAGE) ||((template!= null) && !template.getAccountingEnable())){
						successState = DocumentState.DOCUMENT_FINAL;
					}
				}else{
					// Without those outputs, states are set only for a non-accounting template;
					// with accounting enabled both stay null unless a branch below sets them.
					if((template!= null) && !template.getAccountingEnable()){
						failState = DocumentState.WORKFLOW_DONE;
						successState = DocumentState.DOCUMENT_FINAL;	
					}
				}
				if ((template!= null) && template.getAccountingEnable()) {
					// One fresh ObjectId hex string is shared by all entries of this validation,
					// so they can be grouped later.
					String uniqueValidationID = ObjectId.get().toHexString();
					List<AccountEntry> validAccountEntries = wsObject.getValidAccountEntries();
					// Each pair holds the entry itself, which is cleaned below, and a new
					// AccountEntry built from it before cleanEntries runs; the pairs go to
					// changeTemplateAccountEntries.
					final List<OBPairValue<AccountEntry, AccountEntry>> clonedList = validAccountEntries
							.stream()
							.map(a -> new OBPairValue<AccountEntry, AccountEntry>(a, new AccountEntry(a)))
							.collect(Collectors.toList());

					validAccountEntries.forEach(a -> {
						a.cleanEntries();
						a.setUniqueValidationID(uniqueValidationID);
					});
					IAccountEntryService accountEntryService = accountEntryServiceFactory.create(hostContext);
					validAccountEntries = accountEntryService.filterValidAccountEntry(validAccountEntries, selectedBuyer);
					// After filtering against the buyer, entries with a checksum modification are
					// split from the rest.
					final List<AccountEntry> modifiedAccountEntries = validAccountEntries.stream().filter(a -> a.hasChecksumModification()).collect(Collectors.toList());
					if(!modifiedAccountEntries.isEmpty()){
						// The rest are found by identity (==), not equals, so two equal but
						// distinct entries stay in separate groups.
						final List<AccountEntry> unModifiedAccountEntries = validAccountEntries
								.stream()
								.filter(a -> modifiedAccountEntries.stream()
										.noneMatch(aa -> aa == a))
								.collect(Collectors.toList());
						// User rights pick one of three paths: full account entry, analytical
						// breakdown only, or neither.
						if(user.canAccessPage(PAGE_RIGHT.ACCOUNTS_ENTRY)){
							bean.getDocStatesManager().addDocState(user, DocumentState.ENTRY_DONE,
									wsObject.getValidationDuration());
							//Template Account Entry
							TemplateAccountEntry newTemplateAccountEntry = wsObject.getTemplateAccountEntry();
							// The payload's template account entry is used unless the client asked
							// to save it, in which case the account service returns the changed
							// version.
							if(wsObject.getSaveTemplateAccountEntry()){
								newTemplateAccountEntry = accountServiceFactory.create(hostContext)
										.changeTemplateAccountEntries(wsObject.getTemplateAccountEntry(), clonedList, selectedBuyer != null ? selectedBuyer.getIdString() : null, bean.getFlatDocumentIndexes(),bean.getDocumentType());
								// The third party is updated only when one was selected and no
								// modified entry has a checksum. It is reloaded in full, and the
								// payload's template entries and default template are applied
								// before saving.
								if(selectedThirdPart != null && modifiedAccountEntries.stream().noneMatch(a-> a.getChecksum()!=null)){
									
									ThirdPart completeThirdPart = thirdPartService.getThirdPartById(selectedThirdPart.getIdString());
									if (completeThirdPart != null) {
										completeThirdPart.keepTemplateAccountEntry(wsObject.getThirdPart().getTemplateAccountEntry());
										completeThirdPart.addMissingTemplateAccountEntry(wsObject.getThirdPart().getTemplateAccountEntry());
										completeThirdPart.replaceOrAddTemplateAccountEntry(newTemplateAccountEntry);
										completeThirdPart.updateDefaultTemplate(wsObject.getThirdPart().getDefaultAccountTemplate());
										thirdPartService.saveThirdPart(completeThirdPart);
									} 
								}
							}
							// Current entries for the bean are deleted first, so the unmodified
							// ones saved through the DAO and the modified ones saved through the
							// service replace them.
							accountEntryDAO.deleteCurrentAccountEntryByDocummentBean(bean.getIdString());
							for(AccountEntry accountEntry : unModifiedAccountEntries) {
								accountEntryDAO.save(accountEntry);
							}
							for(AccountEntry accountEntry : modifiedAccountEntries){
								// The VAT account comes from the part of the template account
								// entry whose id matches the entry's template part id.
								accountEntry.selectVatAccountFromTemplateAccountEntries(newTemplateAccountEntry.getTemplateAEPartsByID(accountEntry.getTemplateAEPartID()));
								accountEntryService.saveAccountsEntries(user, accountEntry);
								logService.sendAddLog(new Log(messagesI18n.getMessage("log.message.document.validate.account.entry"), Log.ACTION.VALIDATE, Log.TOPIC.DOCUMENTS, accountEntry.getDocumentBeanId(), user.getLogin()));
							}
							//Add Outputs that will be send after accounts entry
							List<StandardOutput> sendAfterEntry= appInformationDAO.getAppInformation().getStandardOutputFromUsage(AppInformation.OUTPUT.AFTER_ACCOUNTS_ENTRY);
							if(sendAfterEntry != null){
								send.addAll(sendAfterEntry);
							}
							// These override the states chosen above: success is ENTRY_DONE and
							// fail VIDEOCODAGE_DONE.
							failState = DocumentState.VIDEOCODAGE_DONE;
							successState = DocumentState.ENTRY_DONE;

						}else if(user.canAccessPage(PAGE_RIGHT.ANALYTICALBREACKDOWN)){		
							// Same delete-then-save order as the account-entry path, but the
							// template account entry and third party are left unchanged.
							accountEntryDAO.deleteCurrentAccountEntryByDocummentBean(bean.getIdString());
							for(AccountEntry accountEntry : unModifiedAccountEntries) {
								accountEntryDAO.save(accountEntry);
							}
							bean.getDocStatesManager().addDocState(user, DocumentState.ANALYTICAL_BREAKDOWN_DONE,
									wsObject.getValidationDuration());
							for(AccountEntry accountEntry : modifiedAccountEntries){
								accountEntryService.saveAccountsEntries(user, accountEntry); 
								logService.sendAddLog(new Log(messagesI18n.getMessage("log.message.document.validate.analytical_breakdown"), Log.ACTION.VALIDATE, Log.TOPIC.DOCUMENTS, accountEntry.getDocumentBeanId(), user.getLogin()));
							}						
							//Add Outputs that will be send after accounts entry
							List<StandardOutput> sendAfterEntry= appInformationDAO.getAppInformation().getStandardOutputFromUsage(AppInformation.OUTPUT.AFTER_ACCOUNTS_ENTRY);
							if(sendAfterEntry != null){
								send.addAll(sendAfterEntry);
							}
							// Success is ANALYTICAL_BREAKDOWN_DONE; a failure falls back to
							// ENTRY_DONE.
							failState = DocumentState.ENTRY_DONE;
							successState = DocumentState.ANALYTICAL_BREAKDOWN_DONE;
						}else{
							// Without either right nothing is stored, and both states keep the
							// bean's current state, so outputs start without a state change.
							failState = bean.getState();
							successState = bean.getState();
							bean.getDocStatesManager().addDocState(user, DocumentState.VIDEOCODAGE_DONE,
									wsObject.getValidationDuration());
						}							
					}else if(!validAccountEntries.isEmpty()){
						//Add Outputs that will be send after accounts entry
						List<StandardOutput> sendAfterEntry= appInformationDAO.getAppInformation().getStandardOutputFromUsage(AppInformation.OUTPUT.AFTER_ACCOUNTS_ENTRY);
						// No modified entries but some valid ones: account-entry outputs are added
						// and success is ENTRY_DONE, but no entry is saved here. If filtering left
						// none, the earlier states stand.
						if(sendAfterEntry != null){
							send.addAll(sendAfterEntry);
						}
						failState = bean.getState();
						successState = DocumentState.ENTRY_DONE;	
					}
					// VIDEOCODAGE_DONE is added to the history only when it is absent, and this is
					// skipped when the status list is null.
					if(bean.getDocStatesManager().getDocStateStatus() != null &&
							bean.getDocStatesManager().getDocStateStatus().stream().noneMatch(d -> d.getState() == DocumentState.VIDEOCODAGE_DONE)) {
						bean.getDocStatesManager().addDocState(user, DocumentState.VIDEOCODAGE_DONE, wsObject.getValidationDuration());
					}
				} else {
					// A non-accounting template always records VIDEOCODAGE_DONE with the client's
					// validation duration.
					bean.getDocStatesManager().addDocState(user, DocumentState.VIDEOCODAGE_DONE, wsObject.getValidationDuration());
				}

				if (successState != null) {
					// The states and the send list go to initOutput before sendOutput, which runs
					// synchronously or not as the payload asks.
					documentOutputServiceFactory.create(hostContext).initOutput(hostContext, bean, successState, failState, send);
					// A validation task from the payload is attached only for DMS users.
					if(user instanceof DMSUser) {
						if(wsObject.getValidationTask() !=null ) {
							bean.addDMSValidationTask(wsObject.getValidationTask(),(DMSUser) user);
						}
					}
					outputControllerFactory.create(hostContext).sendOutput(bean, user, false, wsObject.getSendOutputSynchrone());
				} else {
					// Example: an accounting template, no after-video-coding outputs and no valid
					// entries reach here; the bean moves to VIDEOCODAGE_DONE, is unlocked and
					// saved.
					bean.changeState(DocumentState.VIDEOCODAGE_DONE);
					bean.setLocked(false);
					//TODO Use unlockForUser
					documentServiceFactory.create(hostContext).save(bean);
				}
			} else {
				// On the save path only a WORKFLOW_DONE bean gets its saved flag set; the bean is
				// stored either way.
				if (bean.getState() == DocumentState.WORKFLOW_DONE) {
					bean.setSaved(true);
				}
				documentServiceFactory.create(hostContext).save(bean);
			}
			
		}
		// Both the validate and the save path answer with the text "OK".
		return Action.ok ("OK");
	}

	private Template getTemplateFromValidation(String templateParentID, HostContext hostContext, DocumentBean bean, ThirdPart selectedThirdPart, Buyer selectedBuyer) {
		IAssociatedTemplateService iAssociatedTemplateService = associatedTemplateServiceFactory.create(hostContext);
		Template template = iAssociatedTemplateService.loadTemplate(templateParentID, selectedBuyer, selectedThirdPart);
		// The fallback uses the bean's document type at call time, which in valide is still the
		// stored type because setDocumentType runs afterwards.
		return (template == null) ? templateLoaderFactory.create(hostContext).loadDefaultIndexesGenericTemplateByType(bean.getDocumentType()) : template;
	}

}
