/*
 * Produces JavaScript reverse routes for the document-management endpoints under ws/dms, one per
 * method, each a JS function source paired with a dotted route name. Most take no arguments and
 * yield a fixed method and URL. A few append one string path segment, which goes through the
 * String `PathBindable`'s JavaScript unbinder and then `encodeURIComponent`. Because `_prefix` is
 * passed by name, every call reads it again, so the URL text reflects the prefix at the time the
 * route is requested.
 */
import play.api.routing.JavaScriptReverseRoute
import play.api.mvc.{ PathBindable }
import play.core.routing.{ ReverseRouteContext }


package controllers.javascript {
  import ReverseRouteContext.empty

  class ReverseWSDMS(_prefix: => String) {

    /**
     * Returns "" when the prefix already ends with "/", otherwise "/", so joining prefix,
     * separator and "ws/..." never doubles or drops the slash. For an empty prefix the result is
     * "/", and URLs begin "/ws/dms/...".
     */
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * This POST to ws/dms/folder carries no folder in the URL; the GET that adds a folder segment
     * is `getDMSItems`.
     */
    def createDMSFolder: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.createDMSFolder",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/folder"})
        }
      """
    )
  
    def getDMSTypes: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.getDMSTypes",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/type/list"})
        }
      """
    )
  
    /**
     * PUT ws/dms/list/synchronize sits beside GET ws/dms/list and GET ws/dms/list/captureItems;
     * only the method and the last segment tell the three apart.
     */
    def synchronizeDMSList: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.synchronizeDMSList",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/list/synchronize"})
        }
      """
    )
  
    /**
     * `pFolder0` is passed to the unbinder as ("pFolder", pFolder0) and the result is URI-encoded.
     * The encoding escapes slashes, so an unbound value such as "a/b" stays one segment, "a%2Fb",
     * rather than becoming two.
     */
    def getDMSItems: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.getDMSItems",
      """
        function(pFolder0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/folder/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("pFolder", pFolder0))})
        }
      """
    )
  
    def checkConnexion: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.checkConnexion",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/connexion/check"})
        }
      """
    )
  
    /**
     * POSTs to the same path that `getTypeVariables` extends with a docTypeID segment; the two
     * differ in method and segment count.
     */
    def getTypeVariablesPOST: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.getTypeVariablesPOST",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/type/variable/list"})
        }
      """
    )
  
    def createOBTypeFromDMSTypes: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.createOBTypeFromDMSTypes",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/type/capture"})
        }
      """
    )
  
    def validateDMSTask: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.validateDMSTask",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/task"})
        }
      """
    )
  
    def getDMSWorkflow: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.getDMSWorkflow",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/workflow/list"})
        }
      """
    )
  
    /**
     * GET ws/dms/type/<id> shares its base path with the POST ws/dms/type of `saveType`. The id is
     * unbound and encoded the same way as pFolder in `getDMSItems`.
     */
    def getDMSMetadatas: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.getDMSMetadatas",
      """
        function(id0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/type/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0))})
        }
      """
    )
  
    def getDMSUsers: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.getDMSUsers",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/user/list"})
        }
      """
    )
  
    /**
     * The buyer id becomes the last segment of a GET to ws/dms/document/list/, and it is the only
     * variable part of the URL.
     */
    def absorbDocuments: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.absorbDocuments",
      """
        function(idBuyer0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/document/list/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("idBuyer", idBuyer0))})
        }
      """
    )
  
    /**
     * Shares ws/dms/dmsConfig with `saveDMSConfig`; the two differ only in method, GET here and
     * POST there.
     */
    def getDMSConfig: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.getDMSConfig",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/dmsConfig"})
        }
      """
    )
  
    def saveType: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.saveType",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/type"})
        }
      """
    )
  
    /**
     * This DELETE on ws/dms/comment has no id in the URL, and `saveComment` POSTs to the same
     * path. `getComments` is the only comment route with an id segment.
     */
    def deleteComment: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.deleteComment",
      """
        function() {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/comment"})
        }
      """
    )
  
    def buildNewDMSMapping: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.buildNewDMSMapping",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/type/mapping"})
        }
      """
    )
  
    def sendManually: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.sendManually",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/document/manual"})
        }
      """
    )
  
    def getDMSList: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.getDMSList",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/list"})
        }
      """
    )
  
    def saveDMSConfig: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.saveDMSConfig",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/dmsConfig"})
        }
      """
    )
  
    def getComments: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.getComments",
      """
        function(id0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/comment/list/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0))})
        }
      """
    )
  
    /**
     * `docTypeID0` becomes the final segment after ws/dms/type/variable/list/, unbound as a String
     * and then URI-encoded.
     */
    def getTypeVariables: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.getTypeVariables",
      """
        function(docTypeID0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/type/variable/list/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("docTypeID", docTypeID0))})
        }
      """
    )
  
    def getDMSCaptureItems: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.getDMSCaptureItems",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/list/captureItems"})
        }
      """
    )
  
    def saveComment: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDMS.saveComment",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/dms/comment"})
        }
      """
    )
  
  }


}
