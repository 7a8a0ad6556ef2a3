/*
 * Serves the HTTP endpoints of one host context: resetting the context, server and application
 * information, session listing and removal, database export, forbidden-character and
 * standard-output settings, licences, client unregistration, output methods, progression
 * indicators, the public key and maintenance logs. Each action reads the HostContext from the
 * request attributes under OBAttrs.OB_CONTEXT, often with the user, token or session id stored
 * beside it. It then builds a service for that context from an injected factory and turns the
 * service's answer into JSON or a status code. Session removal and forced progression reset both
 * go through applyResetProgression, which clears progression indicators for one user token or for
 * all users.
 */
package controllers;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.inject.Inject;
import com.openbee.common.license.qlm.exception.QLMInvalidLicenceException;
import com.openbee.common.license.qlm.exception.QLMInvalidSignatureException;
import com.openbee.common.license.qlm.exception.QLMNetworkException;
import com.openbee.common.license.qlm.exception.QLMParseException;
import com.openbee.common.request.OBAttrs;
import com.openbee.common.utils.DataUtil;
import com.openbee.common.utils.ProgressionIndicator;
import com.openbee.common.utils.ProgressionIndicatorType;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.context.OBContextManager;
import com.openbee.easycapture.core.model.exceptions.OBAlreadyProcessingException;
import com.openbee.easycapture.core.model.exceptions.OBException;
import com.openbee.easycapture.core.model.general.AppInformation;
import com.openbee.easycapture.core.model.licence.ElementRegistred;
import com.openbee.easycapture.core.model.licence.LicenceInfo;
import com.openbee.easycapture.core.model.licence.LicencesInfo;
import com.openbee.easycapture.core.model.logs.Log;
import com.openbee.easycapture.core.model.output.ForbiddenCharProcess;
import com.openbee.easycapture.core.model.output.StandardOutput;
import com.openbee.easycapture.core.model.users.OBUser;
import com.openbee.easycapture.core.model.users.Rights.PAGE_RIGHT;
import com.openbee.easycapture.core.model.users.Session;
import com.openbee.easycapture.core.services.db.DbExportResult;
import com.openbee.easycapture.core.services.db.IDBServiceFactory;
import com.openbee.easycapture.core.services.document.IDocumentServiceFactory;
import com.openbee.easycapture.core.services.general.IAppInformationService;
import com.openbee.easycapture.core.services.general.IAppInformationServiceFactory;
import com.openbee.easycapture.core.services.license.ILicenceServiceFactory;
import com.openbee.easycapture.core.services.logs.ILogServiceFactory;
import com.openbee.easycapture.core.services.output.IManageOutputServiceFactory;
import com.openbee.easycapture.core.services.translation.IMessagesI18nFactory;
import com.openbee.easycapture.core.template.ITemplateLoader;
import com.openbee.easycapture.core.template.ITemplateLoaderFactory;

import controllers.authentication.OBAuthentication;
import controllers.authentication.OBAuthenticationMode;

import java.io.IOException;
import java.text.ParseException;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Singleton;

import org.bson.types.ObjectId;

import play.mvc.Action;
import play.mvc.Controller;
import play.mvc.Http;
import play.mvc.Result;

import static com.openbee.common.utils.ProgressionIndicator.generateTokenUserID;
import static play.libs.Json.fromJson;
import static play.libs.Json.toJson;

/**
 * One instance serves every request, so the fields are final and set only in the constructor, and
 * all per-request data comes from the Http.Request argument.
 */
@Singleton
public class WSCapture extends Controller {

    /**
     * Each factory builds a service bound to the HostContext passed to create. The actions call
     * create on every request rather than keeping services, so each call works on the context of
     * its own request.
     */
    private final IDBServiceFactory dbServiceFactory;
    private final IMessagesI18nFactory messagesI18nFactory;
    private final ILogServiceFactory logServiceFactory;
    private final IManageOutputServiceFactory outputControllerFactory;
    private final ITemplateLoaderFactory templateLoaderFactory;
    private final IDocumentServiceFactory documentServiceFactory;
    private final ILicenceServiceFactory licenceServiceFactory;
    /**
     * Used directly rather than through a factory, both to reset a host context and to print the
     * maintenance logs.
     */
    private final OBContextManager obContextManager;
    private final IAppInformationServiceFactory appInformationServiceFactory;

    /**
     * The constructor parameters come in a different order from the field declarations; each
     * assignment pairs by name, so reordering one list does not require reordering the other.
     */
    @Inject
    public WSCapture(IDBServiceFactory pDbServiceFactory,
                     IManageOutputServiceFactory pIOutputControllerFactory,
                     IMessagesI18nFactory pMessagesI18nFactory,
                     ILogServiceFactory pLogServiceFactory,
                     ITemplateLoaderFactory pTemplateLoaderFactory,
                     IDocumentServiceFactory pIDocumentServiceFactory,
                     ILicenceServiceFactory pLicenceServiceFactory,
                     IAppInformationServiceFactory pAppInformationServiceFactory,
                     OBContextManager pOBContextManager) {
        this.dbServiceFactory = pDbServiceFactory;
        this.outputControllerFactory = pIOutputControllerFactory;
        this.licenceServiceFactory = pLicenceServiceFactory;
        this.logServiceFactory = pLogServiceFactory;
        this.messagesI18nFactory = pMessagesI18nFactory;
        this.templateLoaderFactory = pTemplateLoaderFactory;
        this.documentServiceFactory = pIDocumentServiceFactory;
        this.obContextManager = pOBContextManager;
        this.appInformationServiceFactory = pAppInformationServiceFactory;
    }

    // region Contexts

    @OBAuthentication(authenticationMode = OBAuthenticationMode.ANY_WITHOUT_SESSION)
    public Result resetHostContext(Http.Request request) {
        // resetHostContext reports success as a boolean; false is answered with a bare 500.
        HostContext obContext = (HostContext) request.attrs().get(OBAttrs.OB_CONTEXT);
        if (obContextManager.resetHostContext(obContext)) {
            return Action.ok();
        }
        return Action.internalServerError();
    }

    // endregion

    // region AppInformation

    @OBAuthentication
    public Result getInfoServer(Http.Request request) {
        // The service is built for the request's context, and the object returned by getInfoServer
        // is serialized as is.
        return ok(toJson(appInformationServiceFactory.create((HostContext) request.attrs()
                                                                                  .get(OBAttrs.OB_CONTEXT))
                                                     .getInfoServer()));
    }

    // endregion

    // region Sessions

    @OBAuthentication(authenticationMode = OBAuthenticationMode.ANY_WITHOUT_SESSION)
    public Result getSessions(Http.Request request) {
        // The user attribute can be null, which is why the access check below tests for null
        // before asking for the MANAGE_SESSION right.
        OBUser userSession = (OBUser) request.attrs().get(OBAttrs.USER);
        HostContext obContext = (HostContext) request.attrs().get(OBAttrs.OB_CONTEXT);

        if (userSession == null || !userSession.canAccessPage(PAGE_RIGHT.MANAGE_SESSION)) {
            return unauthorized();
        }

        // An empty session list is answered with 500 "No sessions", not with an empty JSON array,
        // so callers see an error status when nobody is connected.
        List<Session> resultList = obContext.getAuthenticationContext().getSessions();
        if (!resultList.isEmpty()) {
            return ok(toJson(resultList));
        }
        return internalServerError("No sessions");
    }

    @OBAuthentication(authenticationMode = OBAuthenticationMode.ANY_WITHOUT_SESSION)
    public Result removeSession(Http.Request request) {
        OBUser userSession = (OBUser) request.attrs().get(OBAttrs.USER);

        HostContext obContext = (HostContext) request.attrs().get(OBAttrs.OB_CONTEXT);

        // Unlike getSessions, a missing user or right is answered here with 500 and a message
        // rather than 401.
        if (userSession == null || !userSession.canAccessPage(PAGE_RIGHT.MANAGE_SESSION)) {
            return internalServerError("Cannot get specified session");
        }

        JsonNode json = request.body().asJson();
        if (json != null) {
            // The "session" field must be present and must not be an empty string. textValue is
            // null for non-text nodes, and "".equals(null) is false, so an object such as
            // {"session":{...}} passes, while {"session":""} gets a 400.
            if (json.get("session") != null && !"".equals(json.get("session")
                                                               .textValue())) {
                // The node is mapped onto a Session; removeSession reports whether that session
                // was actually removed from the authentication context.
                Session session = fromJson(json.get("session"), Session.class);
                boolean removedSession = obContext.getAuthenticationContext()
                                                  .removeSession(session);
                // Cleanup runs only for a session that was really removed. It first releases the
                // documents locked under that login and session id, then resets every progression
                // indicator for the token built from the same session id and login. The Result of
                // applyResetProgression is discarded.
                if (removedSession) {
                    documentServiceFactory.create(obContext)
                                          .unlockFromUser(session.getLogin(), session.getSessionID());
                    applyResetProgression(obContext, ProgressionIndicatorType.ALL_INDICATORS,
                                          generateTokenUserID(session.getSessionID(), session.getLogin()));
                }
                // The reply is 200 whether or not a session matched, so it does not tell the
                // caller that anything was removed.
                return ok("session terminate");
            } else {
                return badRequest("Missing parameter [session]");
            }

        }
        return badRequest("Expecting Json data");

    }

    // endregion

    // region Export DB
    @OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
    public Result exportDb(Http.Request request) throws OBAlreadyProcessingException, ParseException {
        // All body fields are optional. Missing ones keep the defaults below: empty folder and
        // buyer, no archiving, and null cut-off dates.
        JsonNode json = request.body()
                               .asJson();
        if (json == null) {
            return badRequest("Expecting Json data");
        }
        String exportFolder = "";
        String buyerID = "";
        boolean archiveLogs = false;
        boolean archiveBundles = false;
        boolean archiveDocs = false;
        GregorianCalendar docsDateTo = null;
        GregorianCalendar bundlesDateTo = null;
        String sDate;
        // A field given as JSON null also falls back to the default passed to asText or asBoolean.
        if (json.get("exportFolder") != null) {
            exportFolder = json.get("exportFolder")
                               .asText("");
        }
        if (json.get("archiveLogs") != null) {
            archiveLogs = json.get("archiveLogs")
                              .asBoolean(false);
        }
        if (json.get("archiveBundles") != null) {
            archiveBundles = json.get("archiveBundles")
                                 .asBoolean(false);
        }
        if (json.get("archiveDocs") != null) {
            archiveDocs = json.get("archiveDocs")
                              .asBoolean(false);
        }
        if (json.get("buyer") != null) {
            buyerID = json.get("buyer")
                          .asText("");
        }
        // Both cut-off dates are read through the shared sDate variable and converted by
        // DataUtil.parseJsonDateParameter; a field that is absent leaves its date null.
        if (json.get("docsDateTo") != null) {
            sDate = json.get("docsDateTo")
                        .asText("");
            docsDateTo = DataUtil.parseJsonDateParameter(sDate);
        }
        if (json.get("bundlesDateTo") != null) {
            sDate = json.get("bundlesDateTo")
                        .asText("");
            bundlesDateTo = DataUtil.parseJsonDateParameter(sDate);
        }
        HostContext hostContext = (HostContext) request.attrs()
                                                       .get(OBAttrs.OB_CONTEXT);
        // The parameters travel together as a DbExportResult to sendExportDB. The action answers
        // 200 as soon as that call returns, and the export's state is read through
        // getExportDbStatus. OBAlreadyProcessingException is declared and is not caught here.
        dbServiceFactory.create(hostContext)
                                     .sendExportDB(new DbExportResult(exportFolder, archiveLogs, archiveBundles,
                                                                          archiveDocs, docsDateTo, bundlesDateTo,
                                                                          buyerID));
        return ok();
    }

    @OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
    public Result getExportDbStatus(Http.Request request) {
        HostContext hostContext = (HostContext) request.attrs()
                                                       .get(OBAttrs.OB_CONTEXT);
        // Serializes whatever getDbExportResult holds for this context, which is the record of the
        // export requested through exportDb.
        return ok(toJson(dbServiceFactory.create(hostContext)
                                                         .getDbExportResult()));
    }

    // endregion

    // region Forbidden Chars
    @OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
    public Result getForbiddenCharProcess(Http.Request request) {
        HostContext hostContext = (HostContext) request.attrs()
                                                       .get(OBAttrs.OB_CONTEXT);
        IAppInformationService appInformationService = appInformationServiceFactory.create(hostContext);
        // The whole AppInformation is loaded, but only its forbidden-character setting is
        // returned.
        AppInformation appInformation = appInformationService.getAppInformation();
        return ok(toJson(appInformation.getForbiddenCharProcess()));
    }

    @OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
    public Result setForbiddenCharProcess(Http.Request request) {
        JsonNode json = request.body()
                               .asJson();
        ForbiddenCharProcess output;
        // A missing body or a missing "forbiddenCharProcess" field gets a 400 before any service
        // is built.
        if (json != null && json.get("forbiddenCharProcess") != null) {
            HostContext hostContext = (HostContext) request.attrs()
                                                           .get(OBAttrs.OB_CONTEXT);
            IAppInformationService appInformationService = appInformationServiceFactory.create(hostContext);
            // This is a read-modify-write: the current AppInformation is loaded, only its
            // forbidden-character process is replaced, and the whole object is saved back, so
            // other settings keep their stored values.
            output = fromJson(json.get("forbiddenCharProcess"), ForbiddenCharProcess.class);
            if (output != null) {
                AppInformation appInformation = appInformationService.getAppInformation();
                appInformation.setForbiddenCharProcess(output);
                appInformationService.save(appInformation);
                return ok("OK");
            } else {
                // When the mapping yields null, the reply is a 500 that echoes the full request
                // JSON.
                return internalServerError("Malformed JSON: " + request.body()
                                                                                 .asJson()
                                                                                 .toString());
            }
        } else {
            return badRequest("bad parameter [forbiddenCharProcess]");
        }
    }

    // endregion

    // region Standard Outputs

    @OBAuthentication
    public Result getStandardOutput(Http.Request request) throws JsonProcessingException {
        HostContext hostContext = (HostContext) request.attrs()
                                                       .get(OBAttrs.OB_CONTEXT);
        // The service's getAndVerifyStandardOuputs supplies the list; JsonProcessingException from
        // it is declared and not caught.
        return ok(toJson(appInformationServiceFactory.create(hostContext)
                                                                 .getAndVerifyStandardOuputs()));
    }

    @OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
    public Result setStandardOutput(Http.Request request) throws IOException {
        JsonNode json = request.body()
                               .asJson();
        StandardOutput[] output;
        if (json != null && json.get("output") != null) {
            // The "output" node is read as an array. It replaces the stored standard-output list
            // as a whole, so entries left out of the request are dropped.
            output = fromJson(json.get("output"), StandardOutput[].class);
            if (output != null) {
                HostContext hostContext = (HostContext) request.attrs()
                                                               .get(OBAttrs.OB_CONTEXT);
                IAppInformationService appInformationService = appInformationServiceFactory.create(hostContext);
                AppInformation appInformation = appInformationService.getAppInformation();
                // Arrays.asList gives a fixed-size list backed by the deserialized array.
                appInformation.setStandardOutputs(Arrays.asList(output));
                appInformationService.save(appInformation);
                // getLogin is called on this attribute without a null check, so this path needs a
                // user on the request.
                OBUser userAction = (OBUser) request.attrs()
                                                    .get(OBAttrs.USER);
                // After the save, an UPDATE log on the APPLICATION topic is sent, with the
                // translated "log.message.change.standard.input" text and the acting user's login.
                logServiceFactory.create(hostContext)
                                 .sendAddLog(new Log(messagesI18nFactory.create(hostContext)
                                                                        .getMessage("log.message.change.standard.input"),
                                                     Log.ACTION.UPDATE, Log.TOPIC.APPLICATION, "", userAction.getLogin()));

                return ok("OK");
            } else {
                return internalServerError("Malformed JSON: " + request.body()
                                                                                 .asJson()
                                                                                 .toString());
            }
        } else {
            return badRequest("bad parameter [output]");
        }
    }
    // endregion

    //region AppInfo

    @OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
    public Result getAppInformation(Http.Request request) {
        HostContext hostContext = (HostContext) request.attrs()
                                                       .get(OBAttrs.OB_CONTEXT);
        IAppInformationService appInformationService = appInformationServiceFactory.create(hostContext);
        AppInformation appInformation = appInformationService.getAppInformation();
        // A null AppInformation is answered with a bare 500.
        if (appInformation != null) {
            return ok(toJson(appInformation));
        }
        return internalServerError();
    }

    @OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
    public Result editAppInformation(Http.Request request) {
        JsonNode json = request.body()
                               .asJson();
        // Unlike the field setters above, this replaces the stored AppInformation entirely with
        // the posted object.
        if (json != null && json.get("appInformation") != null) {
            HostContext hostContext = (HostContext) request.attrs()
                                                           .get(OBAttrs.OB_CONTEXT);
            IAppInformationService appInformationService = appInformationServiceFactory.create(hostContext);
            AppInformation appInfo = fromJson(json.get("appInformation"), AppInformation.class);
            // Before saving, the standard outputs are re-initialized from the host configuration.
            // When the mapping yields null, nothing is saved, yet the reply is still 200.
            if (appInfo != null) {
                appInfo.reInitStandardOutput(hostContext.getHostConfiguration());
                appInformationService.save(appInfo);
            }
            return ok();
        }
        return badRequest("bad parameter [appInformation]");
    }

    //endregion

    // region Application Mode
    @OBAuthentication
    public Result getApplicationMode(Http.Request request) {
        // Only the enum constant's name is sent, serialized as a JSON string.
        return ok(toJson(((HostContext) request.attrs()
                                               .get(OBAttrs.OB_CONTEXT)).getHostConfiguration()
                                                                        .getApplicationMode()
                                                                        .name()));
    }
    // endregion

    // region Licences

    @OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
    public Result getLicenceInfos(Http.Request request) throws Exception {
        HostContext obContext = (HostContext) request.attrs().get(OBAttrs.OB_CONTEXT);
        LicencesInfo licencesInfo = licenceServiceFactory.create(obContext)
                                                         .getLicencesInfo();
        // A null LicencesInfo is answered with 200 and an empty body, not with an error status.
        if (licencesInfo != null) {
            return ok(toJson(licencesInfo));
        } else {
            return ok("");
        }
    }

    @OBAuthentication(authenticationMode = OBAuthenticationMode.ANY_WITHOUT_SESSION)
    public Result addNewLicence(Http.Request request)
            throws QLMInvalidLicenceException, QLMNetworkException, QLMInvalidSignatureException,
                   QLMParseException {
        JsonNode json = request.body()
                               .asJson();
        // A missing body and a missing "activationKey" field each get their own 400 message.
        if (json == null) {
            return badRequest("Missing Json parameters");
        }
        if (json.get("activationKey") == null) {
            return badRequest("Missing Json parameter [activationKey]");
        }

        // asText turns a JSON null into the text "null", so {"activationKey":null} passes the
        // check above and reaches addNewLicence as that string.
        String activationKey = json.get("activationKey")
                                   .asText();
        HostContext obContext = (HostContext) request.attrs().get(OBAttrs.OB_CONTEXT);
        OBUser obUser = (OBUser) request.attrs().get(OBAttrs.USER);

        // The QLM exceptions from the licence service are declared rather than caught. A null
        // result means the key was not accepted, and it is answered with 406.
        LicenceInfo licenceInfo = licenceServiceFactory.create(obContext)
                                                       .addNewLicence(activationKey, obUser);
        if (licenceInfo != null) {
            return ok(toJson(licenceInfo));
        } else {
            return notAcceptable();
        }
    }

    // endregion

    // region Client registration

    @OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
    public Result unRegisterClient(Http.Request request) {
        HostContext obContext = (HostContext) request.attrs().get(OBAttrs.OB_CONTEXT);
        // The bearer token stored on the request identifies the registered element to remove;
        // false from unregistredElement gives a 500.
        String token = (String) request.attrs().get(OBAttrs.TOKEN);
        if (obContext.getAuthenticationContext()
                     .unregistredElement(token)) {
            return ok("OK");
        } else {
            return internalServerError("Can't delete token: ");
        }
    }

    // endregion

    // region Output Methods

    @OBAuthentication
    public Result getOutputMethod(Http.Request request) {
        // The output-method enum values are reduced to their names before serialization; an empty
        // list is answered with 500.
        List<String> output = outputControllerFactory.create((HostContext) request.attrs()
                                                                                  .get(OBAttrs.OB_CONTEXT))
                                                     .getOutputMethods().stream()
                                                     .map(Enum::name)
                                                     .collect(Collectors.toList());
        if (!output.isEmpty()) {
            return ok(toJson(output));
        }
        return internalServerError("can't get output methods");
    }

    // endregion

    //region Values

    @OBAuthentication
    public Result getMachineID(Http.Request request) {
        HostContext obContext = (HostContext) request.attrs().get(OBAttrs.OB_CONTEXT);
        String machineId = obContext.getUidcomputer();
        // A null or empty machine id is answered with a 500 and an empty body.
        if (machineId != null && !machineId.isEmpty()) {
            return ok(machineId);
        }
        return internalServerError("");
    }

    // region Others

    @OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
    public Result getObjectID() {
        // Each call creates a fresh BSON ObjectId and returns its 24-character hexadecimal form.
        return ok(ObjectId.get()
                          .toString());
    }

    @OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
    public Result canValidate(Http.Request request) {
        // The answer is always 200; only the "OK" or "KO" body carries the result of canValidate.
        if (outputControllerFactory.create((HostContext) request.attrs().get(OBAttrs.OB_CONTEXT))
                                   .canValidate()) {
            return ok("OK");
        } else {
            return ok("KO");
        }
    }

    // endregion

    // region Progression

    @OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
    public Result getProgressionState(Http.Request request, String pIndicator) {
        if (pIndicator == null) {
            return internalServerError();
        }
        HostContext obContext = (HostContext) request.attrs().get(OBAttrs.OB_CONTEXT);

        // The path value is first matched against the known indicator types. Only when it matches
        // none is it looked up as a specific indicator id, and an unknown id gets a 400 that names
        // it.
        ProgressionIndicatorType progressionIndicatorType = ProgressionIndicatorType.getFromValue(pIndicator);
        if (progressionIndicatorType != null) {
            return ok(toJson(obContext.getProgressionIndicatorFromType(progressionIndicatorType)));
        } else {
            ProgressionIndicator indicator = obContext.getProgressionIndicatorFromSpecificID(pIndicator);
            if (indicator != null) {
                return ok(toJson(indicator));
            } else {
                return badRequest("Progression indicator not found : " + pIndicator);
            }
        }
    }

    @OBAuthentication(authenticationMode = OBAuthenticationMode.BEARER_TOKEN)
    public Result forceResetProgression(Http.Request request, String pIndicator) {
        OBUser user = ((OBUser) request.attrs().get(OBAttrs.USER));
        HostContext obContext = (HostContext) request.attrs().get(OBAttrs.OB_CONTEXT);
        String sessionID = (String) request.attrs().get(OBAttrs.SESSION_ID);
        // A request without a user gets a bare 500 before the body is read.
        if (user == null) {
            return internalServerError();
        }

        JsonNode json = request.body()
                               .asJson();
        // "forceForAllUser" is optional; a missing body or field keeps it false.
        boolean forceForAll = false;
        if (json != null) {
            if (json.get("forceForAllUser") != null) {
                forceForAll = json.get("forceForAllUser")
                                  .asBoolean();
            }
        }

        // The reset target is chosen as follows. It starts as the request's bearer token. It
        // becomes TOTAL_RESET when no element is registered or the caller forces it for everyone.
        // It becomes a token built from session id and login when a registered element has the
        // request's session id. Otherwise it stays the request token. For example, forceForAllUser
        // true always yields TOTAL_RESET, whatever is registered.
        List<ElementRegistred> cRegistered = obContext.getAuthenticationContext()
                                                      .getElementsRegistered();
        String tokenUserID = (String) request.attrs().get(OBAttrs.TOKEN);

        if (cRegistered == null || cRegistered.isEmpty() || forceForAll) {
            tokenUserID = ProgressionIndicator.TOTAL_RESET;
        } else {
            // The loop stops at the first element whose session id equals the request's; later
            // matches are not looked at.
            for (ElementRegistred clientRegistred : cRegistered) {
                if (clientRegistred.getSessionID()
                                   .equals(sessionID)) {
                    tokenUserID = generateTokenUserID(sessionID, user.getLogin());
                    break;
                }
            }
        }
        return applyResetProgression(obContext, pIndicator, tokenUserID);
    }

    /**
     * Resets progression for one user token, or for all users when given TOTAL_RESET. A null token
     * returns 200 with nothing reset, and a null indicator returns 400. getConcernFromValue maps
     * the indicator to the types it covers. An empty list means the value is a specific indicator
     * id, which is deleted outright.
     */
    private Result applyResetProgression(HostContext pOBContext, String pIndicator, String tokenUserID) {
        if (tokenUserID == null) { return ok(); }
        if (pIndicator == null) { return badRequest(); }
        List<ProgressionIndicatorType> progressIndicatorTypes = ProgressionIndicatorType.getConcernFromValue(pIndicator);
        if (progressIndicatorTypes.isEmpty()) {
            pOBContext.deleteProgressionIndicatorFromSpecificID(pIndicator);
        } else {
            progressIndicatorTypes.forEach(pi -> {
                // Template progress belongs to the template loader, not to the context's
                // indicators. The index-update ledger is reset only when
                // forceProgressionToResetFromUser returns true.
                if (pi == ProgressionIndicatorType.Template) {
                    ITemplateLoader templateLoader = templateLoaderFactory.create(pOBContext);
                    if (templateLoader.forceProgressionToResetFromUser(tokenUserID)) {
                        templateLoader.forceResetIndexUpdateLedger();
                    }
                } else {
                    // Every other type is reset on the context's own indicator, for the given
                    // token only.
                    pOBContext.getProgressionIndicatorFromType(pi)
                              .resetFromUser(tokenUserID);
                }
            });
        }

        return ok();
    }


    @OBAuthentication
    public Result getPublicKey(Http.Request request) throws OBException {
        // The public key of the context's crypt object is sent as the body; OBException is
        // declared rather than caught.
        return ok(((HostContext) request.attrs().get(OBAttrs.OB_CONTEXT)).getAuthenticationContext().getContextCrypt().getPublicKey());
    }

    // endregion

    @OBAuthentication(authenticationMode = OBAuthenticationMode.ANY)
    public Result getMaintenanceLogs(Http.Request request) throws OBException {
        // Allowed under ANY authentication mode; the body is whatever the context manager's
        // maintenance print returns.
        return ok(obContextManager.maintenancePrint());
    }

    // endregion

}
