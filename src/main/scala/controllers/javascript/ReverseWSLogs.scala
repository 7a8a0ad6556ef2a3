/*
 * Builds JavaScript reverse routes for three GET endpoints under ws/logs. `getLogs` spells out its
 * eight filter and paging arguments as path segments. The other two target ws/logs/list/integrity
 * with no arguments and ws/logs/integrity/<logID> with one.
 */
import play.api.routing.JavaScriptReverseRoute
import play.api.mvc.{ PathBindable }
import play.core.routing.{ ReverseRouteContext }


package controllers.javascript {
  import ReverseRouteContext.empty

  class ReverseWSLogs(_prefix: => String) {

    /**
     * Supplies the separator that keeps exactly one slash between the prefix and the path.
     */
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * Segments follow the parameter order exactly. `limit6` and `page7` use the Int unbinder, and
     * the six others use the String one. Each segment is passed through `encodeURIComponent`, so a
     * value containing "/" stays in one segment rather than shifting the ones after it.
     */
    def getLogs: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSLogs.getLogs",
      """
        function(targetID0,topic1,action2,user3,startDate4,endDate5,limit6,page7) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/logs/list/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("targetID", targetID0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("topic", topic1)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("action", action2)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("user", user3)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("startDate", startDate4)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("endDate", endDate5)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[Int]].javascriptUnbind + """)("limit", limit6)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[Int]].javascriptUnbind + """)("page", page7))})
        }
      """
    )
  
    def checkAllLogsIntegrity: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSLogs.checkAllLogsIntegrity",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/logs/list/integrity"})
        }
      """
    )
  
    /**
     * `logID0` goes through the unbinder of the `PathBindable` for `models.request.OBObjectID`,
     * found implicitly when this code is compiled, before it is URI-encoded.
     */
    def checkLogIntegrity: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSLogs.checkLogIntegrity",
      """
        function(logID0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/logs/integrity/" + encodeURIComponent((""" + implicitly[PathBindable[models.request.OBObjectID]].javascriptUnbind + """)("logID", logID0))})
        }
      """
    )
  
  }


}
