/*
 * Builds JavaScriptReverseRoute values for the WSAnalyticalBreakdown actions. Each is a JavaScript
 * function that returns the method and URL for one buyer's ws/analyticalBreakdown path, built from
 * the by-name prefix.
 */
import play.api.routing.JavaScriptReverseRoute
import play.api.mvc.{ PathBindable }
import play.core.routing.{ ReverseRouteContext }


package controllers.javascript {
  import ReverseRouteContext.empty

  /**
   * All three routes build ws/analyticalBreakdown/{buyerId} and differ only by method: GET, DELETE
   * and POST. buyerId always goes through the OBObjectID unbinder.
   */
  class ReverseWSAnalyticalBreakdown(_prefix: => String) {

    /**
     * "/app" gives "/app/ws/…" and "/" gives "/ws/…".
     */
    def _defaultPrefix: String = {
      // _prefix is read by name on each call, and an empty prefix yields "/" here.
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * GET. With prefix "/app", the url is "/app/ws/analyticalBreakdown/" followed by the encoded
     * buyerId.
     */
    def getAnalyticalBreakdown: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAnalyticalBreakdown.getAnalyticalBreakdown",
      """
        function(buyerId0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/analyticalBreakdown/" + encodeURIComponent((""" + implicitly[PathBindable[models.request.OBObjectID]].javascriptUnbind + """)("buyerId", buyerId0))})
        }
      """
    )
  
    /**
     * DELETE on the same URL as getAnalyticalBreakdown, so the method alone picks removal.
     */
    def removeBuyerAnalyticalBreakdown: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAnalyticalBreakdown.removeBuyerAnalyticalBreakdown",
      """
        function(buyerId0) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/analyticalBreakdown/" + encodeURIComponent((""" + implicitly[PathBindable[models.request.OBObjectID]].javascriptUnbind + """)("buyerId", buyerId0))})
        }
      """
    )
  
    /**
     * POST on the same buyer URL. The part being added is not carried in the path.
     */
    def addAnalyticalBreakdownPartToBuyer: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAnalyticalBreakdown.addAnalyticalBreakdownPartToBuyer",
      """
        function(buyerId0) {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/analyticalBreakdown/" + encodeURIComponent((""" + implicitly[PathBindable[models.request.OBObjectID]].javascriptUnbind + """)("buyerId", buyerId0))})
        }
      """
    )
  
  }


}
