/*
 * Builds the two WSScript JavaScriptReverseRoute values from the by-name prefix and fixed
 * ws/script paths.
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.{ ReverseRouteContext }


package controllers.javascript {
  import ReverseRouteContext.empty

  /**
   * Both routes are POSTs without arguments, so nothing but the fixed path goes into the URL.
   */
  class ReverseWSScript(_prefix: => String) {

    /**
     * Adds "/" only when _prefix lacks a trailing one.
     */
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * POST to ws/script/debug.
     */
    def debugScript: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSScript.debugScript",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/script/debug"})
        }
      """
    )
  
    /**
     * POST to ws/script/index/evaluate.
     */
    def evaluateScriptIndex: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSScript.evaluateScriptIndex",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/script/index/evaluate"})
        }
      """
    )
  
  }


}
