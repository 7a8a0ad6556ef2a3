/*
 * Builds JavaScript reverse routes for document endpoints, mostly under ws/document, plus one
 * under ws/template. Each method concatenates Scala strings into JS function source, embedding the
 * current prefix and the separator from `_defaultPrefix`. Each argument goes through a call to its
 * `PathBindable` unbinder followed by `encodeURIComponent`. Some routes branch in the JS on the
 * literal value of an argument. The list routes place their arguments in a URL order that differs
 * from the function's parameter order.
 */
import play.api.routing.JavaScriptReverseRoute
import play.api.mvc.{ PathBindable, JavascriptLiteral }
import play.core.routing.{ ReverseRouteContext }


package controllers.javascript {
  import ReverseRouteContext.empty

  class ReverseWSInvoices(_prefix: => String) {

    /**
     * Gives "" when the prefix ends in "/", else "/". For example, prefix "/x/" with
     * "ws/document/lock" gives "/x/ws/document/lock".
     */
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * Uses the same URL as `valide`; this route sends GET, `valide` sends PUT.
     */
    def getDocument: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSInvoices.getDocument",
      """
        function(id0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/document/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0))})
        }
      """
    )
  
    /**
     * Compares `action0` with the JS literals for "LOCK" and "UNLOCK", choosing PUT
     * ws/document/lock or PUT ws/document/unlock. Any other value matches neither branch, so the
     * JS function returns undefined.
     */
    def lockDocument: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSInvoices.lockDocument",
      """
        function(action0) {
        
          if (action0 == """ + implicitly[JavascriptLiteral[String]].to("LOCK") + """) {
            return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/document/lock"})
          }
        
          if (action0 == """ + implicitly[JavascriptLiteral[String]].to("UNLOCK") + """) {
            return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/document/unlock"})
          }
        
        }
      """
    )
  
    def listIDs: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSInvoices.listIDs",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/document/list/getByJson"})
        }
      """
    )
  
    /**
     * The URL puts page before limit, the reverse of the parameter order. If the Int unbinder
     * leaves numbers unchanged, calling it with (20, 3, b, t) yields
     * ws/document/export/list/3/20/b/t.
     */
    def listFiltredDocumentsToExport: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSInvoices.listFiltredDocumentsToExport",
      """
        function(limit0,page1,buyer2,documentType3) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/document/export/list/" + encodeURIComponent((""" + implicitly[PathBindable[Int]].javascriptUnbind + """)("page", page1)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[Int]].javascriptUnbind + """)("limit", limit0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("buyer", buyer2)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("documentType", documentType3))})
        }
      """
    )
  
    def validateZone: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSInvoices.validateZone",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/template/index/zone"})
        }
      """
    )
  
    /**
     * Builds two string segments, buyer then documentType, in parameter order, and encodes both.
     * An argument that unbinds to an empty string leaves an empty segment, such as
     * ws/document/export/count//t.
     */
    def countFiltredDocumentsToExport: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSInvoices.countFiltredDocumentsToExport",
      """
        function(buyer0,documentType1) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/document/export/count/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("buyer", buyer0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("documentType", documentType1))})
        }
      """
    )
  
    /**
     * Builds eight segments, all through the String unbinder, with page before limit as in the
     * export list. The remaining segments follow parameter order from `buyer2` through `taskID7`.
     */
    def listFiltredDocuments: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSInvoices.listFiltredDocuments",
      """
        function(limit0,page1,buyer2,documentType3,state4,source5,text6,taskID7) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/document/list/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("page", page1)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("limit", limit0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("buyer", buyer2)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("documentType", documentType3)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("state", state4)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("source", source5)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("text", text6)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("taskID", taskID7))})
        }
      """
    )
  
    def valide: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSInvoices.valide",
      """
        function(id0) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/document/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0))})
        }
      """
    )
  
  }


}
