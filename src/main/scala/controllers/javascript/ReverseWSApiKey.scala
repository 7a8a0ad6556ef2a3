/*
 * Builds, for three API-key endpoints, the source of JavaScript functions that return `_wA`
 * applied to an HTTP method and a URL. Each function is paired with the dotted name under which
 * Play's JavaScript router exposes it. Every call to a route method rebuilds the string, splicing
 * in the current `_prefix` and the separator chosen by `_defaultPrefix`.
 */
import play.api.routing.JavaScriptReverseRoute
import play.api.mvc.{ PathBindable, JavascriptLiteral }
import play.core.routing.{ ReverseRouteContext }


package controllers.javascript {
  import ReverseRouteContext.empty

  class ReverseWSApiKey(_prefix: => String) {

    /**
     * Picks the separator between prefix and path. A prefix of "/" gives "", so URLs start
     * "/ws/..."; a prefix of "/app" gives "/", so URLs start "/app/ws/...".
     */
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * The JS function leaves out the expiration segment when `expiration1` equals the literal for
     * -1, yielding POST ws/apikey/<name>. Any other value falls to the unconditional branch, which
     * appends "/" and the unbound, URI-encoded expiration.
     */
    def getApiKey: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSApiKey.getApiKey",
      """
        function(name0,expiration1) {
        
          if (expiration1 == """ + implicitly[JavascriptLiteral[Long]].to(-1L) + """) {
            return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/apikey/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("name", name0))})
          }
        
          if (true) {
            return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/apikey/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("name", name0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[Long]].javascriptUnbind + """)("expirationDate", expiration1))})
          }
        
        }
      """
    )
  
    def getAllApiKey: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSApiKey.getAllApiKey",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/apikey/list"})
        }
      """
    )
  
    def deleteApiKey: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSApiKey.deleteApiKey",
      """
        function(id0) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/apikey/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0))})
        }
      """
    )
  
  }


}
