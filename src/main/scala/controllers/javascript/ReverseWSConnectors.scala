/*
 * Builds the two WSConnectors JavaScriptReverseRoute values from the by-name prefix and fixed
 * ws/connector paths.
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.{ ReverseRouteContext }


package controllers.javascript {
  import ReverseRouteContext.empty

  /**
   * getConnectors sends a GET to ws/connector/list and saveConnector POSTs to ws/connector.
   * Neither one carries arguments in the URL.
   */
  class ReverseWSConnectors(_prefix: => String) {

    /**
     * Adds a "/" only when _prefix lacks a trailing one.
     */
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * GET on the list path, rebuilt on each call.
     */
    def getConnectors: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSConnectors.getConnectors",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/connector/list"})
        }
      """
    )
  
    /**
     * POST to the bare connector path.
     */
    def saveConnector: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSConnectors.saveConnector",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/connector"})
        }
      """
    )
  
  }


}
