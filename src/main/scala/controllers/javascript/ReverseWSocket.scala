/*
 * Builds two JavaScriptReverseRoute values for the WSocket actions. One is a fixed ws/gateway GET;
 * the other is a ws/websocket GET whose arguments become query parameters through _qS.
 */
import play.api.routing.JavaScriptReverseRoute
import play.api.mvc.{ QueryStringBindable }
import play.core.routing.{ ReverseRouteContext }


package controllers.javascript {
  import ReverseRouteContext.empty

  /**
   * _prefix is by-name and is read each time a route is built.
   */
  class ReverseWSocket(_prefix: => String) {

    /**
     * Adds "/" only if _prefix does not already end with one.
     */
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * GET on ws/gateway with no arguments.
     */
    def getGateways: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSocket.getGateways",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/gateway"})
        }
      """
    )
  
    /**
     * The path is fixed. sender_id is a required String query parameter, while token and api_key
     * use the Optional[String] query-string binder.
     */
    def socket: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSocket.socket",
      """
        function(sender_id0,token1,api_key2) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/websocket" + _qS([(""" + implicitly[QueryStringBindable[String]].javascriptUnbind + """)("sender_id", sender_id0), (""" + implicitly[QueryStringBindable[java.util.Optional[String]]].javascriptUnbind + """)("token", token1), (""" + implicitly[QueryStringBindable[java.util.Optional[String]]].javascriptUnbind + """)("api_key", api_key2)])})
        }
      """
    )
  
  }


}
