/*
 * Builds JavaScript reverse routes for three endpoints under ws/trash. Each JS function returns
 * `_wA` applied to a method and a URL built from the current prefix.
 */
import play.api.routing.JavaScriptReverseRoute
import play.api.mvc.{ PathBindable }
import play.core.routing.{ ReverseRouteContext }


package controllers.javascript {
  import ReverseRouteContext.empty

  class ReverseWSTrash(_prefix: => String) {

    /**
     * Adds "/" only when the prefix lacks a trailing one.
     */
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def restoreDocumentsFromTrash: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSTrash.restoreDocumentsFromTrash",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/trash/restore"})
        }
      """
    )
  
    /**
     * Builds six encoded string segments, with page before limit even though `limit0` is the first
     * parameter. If unbinding keeps the values unchanged, a call starting (10, 2, ...) puts "2"
     * and then "10" in the URL.
     */
    def listFiltredDocumentsInTrash: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSTrash.listFiltredDocumentsInTrash",
      """
        function(limit0,page1,buyer2,documentType3,state4,text5) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/trash/list/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("page", page1)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("limit", limit0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("buyer", buyer2)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("documentType", documentType3)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("state", state4)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("text", text5))})
        }
      """
    )
  
    /**
     * Sends a DELETE on ws/trash/flush with no arguments, so the URL names no document;
     * `restoreDocumentsFromTrash` likewise puts none in its PUT.
     */
    def deleteTrashDocument: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSTrash.deleteTrashDocument",
      """
        function() {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/trash/flush"})
        }
      """
    )
  
  }


}
