/*
 * Checks each entry of the generated router's documentation against the calls built by the
 * controller's JavaScript reverse routes. The reverse routes are found by reflection, and each
 * route's JavaScript source is parsed with two regexes.
 */
import java.lang.reflect.Modifier

import org.junit.Assert.assertTrue
import org.junit.Test
import play.api.routing.JavaScriptReverseRoute

/** Every route of the generated router has a JavaScript reverse route with the same method and path. */
class ReverseRoutesTest {

  private val reverseCall = """_wA\(\{method:"(\w+)", url:(.*)\}\)""".r
  private val urlPart = """"([^"]*)"|\("(\w+)", \w+\)\)""".r

  /** The method and path, with "$name" for each parameter, of each call a reverse route builds. */
  private def reverseRoutes(controller: String): Map[String, Seq[(String, String)]] = {
    val reverse = Class.forName(s"controllers.javascript.Reverse$controller")
      .getConstructor(classOf[Function0[_]]).newInstance(() => "")
    reverse.getClass.getMethods.toSeq
      .filter(m => m.getReturnType == classOf[JavaScriptReverseRoute] && !Modifier.isStatic(m.getModifiers))
      .map { m =>
        val route = m.invoke(reverse).asInstanceOf[JavaScriptReverseRoute]
        // Each `_wA({method:..., url:...})` call in the source gives one (method, path) pair.
        // Quoted literals are kept and each parameter becomes "$name", so the literal "/items/"
        // followed by parameter id gives "/items/$id".
        val calls = reverseCall.findAllMatchIn(route.f).map { call =>
          val path = urlPart.findAllMatchIn(call.group(2))
            .map(p => Option(p.group(1)).getOrElse("$" + p.group(2))).mkString
          (call.group(1), path)
        }.toSeq
        route.name.stripPrefix(s"controllers.$controller.") -> calls
      }.toMap
  }

  @Test
  def everyRouteMatchesItsReverseRoute(): Unit = {
    val documentation = new router.Routes(null, null, null, null, null).documentation
    // Without this check, an empty documentation would pass vacuously.
    assertTrue(documentation.size > 50)
    documentation.foreach { case (method, path, handler) =>
      // Expects handlers like "controllers.Items.show(...)"; any other number of dots throws
      // MatchError.
      val Array(_, controller, action) = handler.takeWhile(_ != '(').split('.')
      // Drops regex constraints, so "/items/$id<[^/]+>" becomes "/items/$id".
      val routePath = path.replaceAll("<[^>]+>", "")
      val calls = reverseRoutes(controller)(action)
      assertTrue(s"$method $routePath of $handler is not in $calls", calls.contains((method, routePath)))
    }
  }
}
