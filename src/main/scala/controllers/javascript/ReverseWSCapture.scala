/*
 * Builds JavaScriptReverseRoute values for the WSCapture actions, spread over the ws/capture,
 * ws/general and ws/licence roots. Each def splices the by-name prefix and a fixed path into
 * JavaScript source whose function returns a method and url through _wA. Only getProgressionState
 * and forceResetProgression take an argument, pIndicator, which becomes an encoded path segment;
 * every other route yields the same URL for a given prefix.
 */
import play.api.routing.JavaScriptReverseRoute
import play.api.mvc.{ PathBindable }
import play.core.routing.{ ReverseRouteContext }


package controllers.javascript {
  import ReverseRouteContext.empty

  /**
   * Several URLs here are shared by pairs that differ only in method. appInformation,
   * forbiddenCharProcess and standardOutput under ws/general each have a GET and a PUT, and
   * ws/licence has a GET and a POST. Moving one path without its pair splits them.
   */
  class ReverseWSCapture(_prefix: => String) {

    /**
     * Returns "" when _prefix already ends in "/" and "/" otherwise, so "/app" yields "/app/ws/…"
     * and "/app/" yields the same.
     */
    def _defaultPrefix: String = {
      // An empty prefix does not end in "/", so it yields "/" and the URL starts at "/ws/…".
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * This sends a GET to the status child of the same ws/capture/exportDB path that exportDb
     * POSTs to.
     */
    def getExportDbStatus: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.getExportDbStatus",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/capture/exportDB/status"})
        }
      """
    )
  
    /**
     * This lives under ws/general although the controller is WSCapture. getAppInformation sends a
     * GET to the same URL.
     */
    def editAppInformation: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.editAppInformation",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/general/appInformation"})
        }
      """
    )
  
    /**
     * This path is under ws/licence, the same root as getLicenceInfos and addNewLicence.
     */
    def getMachineID: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.getMachineID",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/licence/machineID"})
        }
      """
    )
  
    /**
     * GET on ws/capture/serverInformation. It has no arguments, so the url is fixed once the
     * prefix is set.
     */
    def getInfoServer: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.getInfoServer",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/capture/serverInformation"})
        }
      """
    )
  
    /**
     * pIndicator is one segment, passed through the String unbinder and then encodeURIComponent.
     * forceResetProgression puts the same value after an extra "reset" segment and uses PUT.
     */
    def getProgressionState: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.getProgressionState",
      """
        function(pIndicator0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/capture/progression/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("pIndicator", pIndicator0))})
        }
      """
    )
  
    /**
     * This is a DELETE with no arguments in the URL.
     */
    def unRegisterClient: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.unRegisterClient",
      """
        function() {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/general/unRegisterClient"})
        }
      """
    )
  
    /**
     * GET on ws/general/applicationMode with no arguments. Unlike appInformation, it has no PUT
     * partner in this class.
     */
    def getApplicationMode: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.getApplicationMode",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/general/applicationMode"})
        }
      """
    )
  
    /**
     * GET on ws/general/forbiddenCharProcess with no arguments. With prefix "/app", the url is
     * "/app/ws/general/forbiddenCharProcess".
     */
    def getForbiddenCharProcess: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.getForbiddenCharProcess",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/general/forbiddenCharProcess"})
        }
      """
    )
  
    /**
     * This is a GET. addNewLicence sends a POST to the same ws/licence URL.
     */
    def getLicenceInfos: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.getLicenceInfos",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/licence"})
        }
      """
    )
  
    /**
     * PUT with no URL arguments, so the new setting is not part of the path.
     */
    def setStandardOutput: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.setStandardOutput",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/general/standardOutput"})
        }
      """
    )
  
    /**
     * PUT on ws/capture/hostContext/reset with no arguments, so the URL does not name which
     * context is reset.
     */
    def resetHostContext: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.resetHostContext",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/capture/hostContext/reset"})
        }
      """
    )
  
    /**
     * GET on ws/capture/maintenanceLogs, a fixed URL with no arguments.
     */
    def getMaintenanceLogs: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.getMaintenanceLogs",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/capture/maintenanceLogs"})
        }
      """
    )
  
    /**
     * GET on ws/capture/publicKey. The function takes no arguments and returns only a method and
     * url.
     */
    def getPublicKey: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.getPublicKey",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/capture/publicKey"})
        }
      """
    )
  
    /**
     * GET on ws/capture/objectID with no arguments, a sibling of publicKey and serverInformation
     * under ws/capture.
     */
    def getObjectID: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.getObjectID",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/capture/objectID"})
        }
      """
    )
  
    /**
     * The path is spelled exportDB while the method name is exportDb. Any change to the path has
     * to match the server route.
     */
    def exportDb: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.exportDb",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/capture/exportDB"})
        }
      """
    )
  
    /**
     * PUT with no URL arguments, so the value being set is not carried in the path.
     */
    def setForbiddenCharProcess: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.setForbiddenCharProcess",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/general/forbiddenCharProcess"})
        }
      """
    )
  
    /**
     * GET with no arguments. getOutputMethod reads the neighbouring ws/general/outputMethod.
     */
    def getStandardOutput: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.getStandardOutput",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/general/standardOutput"})
        }
      """
    )
  
    /**
     * PUT on ws/capture/progression/reset/{pIndicator}. A pIndicator of "reset" in
     * getProgressionState gives ws/capture/progression/reset, one segment shorter, so the two URLs
     * never match.
     */
    def forceResetProgression: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.forceResetProgression",
      """
        function(pIndicator0) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/capture/progression/reset/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("pIndicator", pIndicator0))})
        }
      """
    )
  
    /**
     * This is a DELETE on ws/capture/session with no id. getSessions sends a GET to
     * ws/capture/session/list.
     */
    def removeSession: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.removeSession",
      """
        function() {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/capture/session"})
        }
      """
    )
  
    /**
     * GET with no arguments. With prefix "/app/", _defaultPrefix is "" and the url is
     * "/app/ws/general/appInformation".
     */
    def getAppInformation: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.getAppInformation",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/general/appInformation"})
        }
      """
    )
  
    /**
     * POST to ws/licence, with the licence data kept out of the URL. getMachineID sits one level
     * below this path.
     */
    def addNewLicence: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.addNewLicence",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/licence"})
        }
      """
    )
  
    /**
     * GET on ws/general/outputMethod with no arguments.
     */
    def getOutputMethod: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.getOutputMethod",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/general/outputMethod"})
        }
      """
    )
  
    /**
     * GET on ws/general/canValidate. The route only supplies a method and url; the answer comes
     * from the server.
     */
    def canValidate: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.canValidate",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/general/canValidate"})
        }
      """
    )
  
    /**
     * GET on ws/capture/session/list with no arguments.
     */
    def getSessions: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSCapture.getSessions",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/capture/session/list"})
        }
      """
    )
  
  }


}
