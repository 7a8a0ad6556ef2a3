/*
 * Builds JavaScriptReverseRoute values for the WSThirdParts actions, each a JavaScript function
 * that returns one method and url through _wA. Most routes turn their arguments into encoded path
 * segments. resetOneCustomizedIndexZone is the only one that builds a query string, through _qS
 * and the QueryStringBindable unbinders. Third-party ids are bound as OBObjectID in getThirdPart
 * and as String or Optional String elsewhere, so the binder type decides how each value is turned
 * into text.
 */
import play.api.routing.JavaScriptReverseRoute
import play.api.mvc.{ QueryStringBindable, PathBindable }
import play.core.routing.{ ReverseRouteContext }


package controllers.javascript {
  import ReverseRouteContext.empty

  /**
   * Routes here span ws/thirdPart, ws/buyer and ws/template, not only ws/thirdPart.
   */
  class ReverseWSThirdParts(_prefix: => String) {

    /**
     * Returns "" when _prefix ends in "/" and "/" otherwise, so "/app" yields
     * "/app/ws/thirdPart…".
     */
    def _defaultPrefix: String = {
      // An empty _prefix yields "/", so URLs start at "/ws/…".
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * thirdPartID uses the OBObjectID unbinder. deleteThirdPart binds its segment as String.
     */
    def getThirdPart: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSThirdParts.getThirdPart",
      """
        function(thirdPartID0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/thirdPart/" + encodeURIComponent((""" + implicitly[PathBindable[models.request.OBObjectID]].javascriptUnbind + """)("thirdPartID", thirdPartID0))})
        }
      """
    )
  
    /**
     * POST to ws/thirdPart with no arguments. addThirdParts posts to the ws/thirdPart/list child.
     */
    def addThirdPart: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSThirdParts.addThirdPart",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/thirdPart"})
        }
      """
    )
  
    /**
     * This is a POST. unshareTemplates sends a DELETE to the same ws/template/thirdPart/share URL.
     */
    def shareTemplates: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSThirdParts.shareTemplates",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/template/thirdPart/share"})
        }
      """
    )
  
    /**
     * GET on ws/template/share/check/{idTemplate}, with idTemplate passed through the String
     * unbinder. getSharedTemplate uses a POST under the same ws/template/share root.
     */
    def checkifShared: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSThirdParts.checkifShared",
      """
        function(idTemplate0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/template/share/check/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("idTemplate", idTemplate0))})
        }
      """
    )
  
    /**
     * PUT on ws/thirdPart/templateAccountEntry/list with no URL arguments, so the entries being
     * set are not part of the path.
     */
    def setTemplateAccountEntry: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSThirdParts.setTemplateAccountEntry",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/thirdPart/templateAccountEntry/list"})
        }
      """
    )
  
    /**
     * DELETE on ws/template/thirdPart/share with no arguments, so the templates to unshare are not
     * in the URL.
     */
    def unshareTemplates: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSThirdParts.unshareTemplates",
      """
        function() {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/template/thirdPart/share"})
        }
      """
    )
  
    /**
     * This is a GET. addThirdParts POSTs to the same ws/thirdPart/list URL.
     */
    def getThirdPartJSON: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSThirdParts.getThirdPartJSON",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/thirdPart/list"})
        }
      """
    )
  
    /**
     * POST to ws/thirdPart/import. deleteThirdPart always adds two segments under ws/thirdPart, so
     * a ThirdPart of "import" yields ws/thirdPart/import/{flag} and never this URL.
     */
    def importThirdPart: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSThirdParts.importThirdPart",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/thirdPart/import"})
        }
      """
    )
  
    /**
     * getBuyers adds a userLimited segment after this same ws/buyer/list path.
     */
    def getAllBuyers: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSThirdParts.getAllBuyers",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/buyer/list"})
        }
      """
    )
  
    /**
     * All four arguments go into the query string rather than the path. parentTemplateId, indexID
     * and buyerID are required Strings, and thirdPartID uses the Optional binder.
     * resetCustomizedIndexZone instead uses path segments under reset/all.
     */
    def resetOneCustomizedIndexZone: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSThirdParts.resetOneCustomizedIndexZone",
      """
        function(parentTemplateId0,indexID1,buyerID2,thirdPartID3) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/template/index/zone/reset" + _qS([(""" + implicitly[QueryStringBindable[String]].javascriptUnbind + """)("parentTemplateId", parentTemplateId0), (""" + implicitly[QueryStringBindable[String]].javascriptUnbind + """)("indexID", indexID1), (""" + implicitly[QueryStringBindable[String]].javascriptUnbind + """)("buyerID", buyerID2), (""" + implicitly[QueryStringBindable[java.util.Optional[String]]].javascriptUnbind + """)("thirdPartID", thirdPartID3)])})
        }
      """
    )
  
    /**
     * This is a DELETE. getBuyer sends a GET to the same ws/buyer/{id} URL.
     */
    def deleteBuyer: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSThirdParts.deleteBuyer",
      """
        function(id0) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/buyer/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0))})
        }
      """
    )
  
    /**
     * An id of "list" builds the same GET URL as getAllBuyers.
     */
    def getBuyer: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSThirdParts.getBuyer",
      """
        function(id0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/buyer/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0))})
        }
      """
    )
  
    /**
     * The URL order is buyerId, pThirdPartType, textToSearch, searchMode, pSortField, limit, page,
     * includeTAE, which is not the argument order. Only includeTAE uses the Boolean unbinder.
     */
    def getThirdPartGET: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSThirdParts.getThirdPartGET",
      """
        function(buyerId0,textToSearch1,limit2,searchMode3,pThirdPartType4,page5,pSortField6,includeTAE7) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/thirdPart/list/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("buyerId", buyerId0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("pThirdPartType", pThirdPartType4)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("textToSearch", textToSearch1)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("searchMode", searchMode3)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("pSortField", pSortField6)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("limit", limit2)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("page", page5)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[Boolean]].javascriptUnbind + """)("includeTAE", includeTAE7))})
        }
      """
    )
  
    /**
     * ThirdPart is a String segment followed by the Boolean deletePermanently segment. Both are
     * required.
     */
    def deleteThirdPart: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSThirdParts.deleteThirdPart",
      """
        function(ThirdPart0,deletePermanently1) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/thirdPart/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("ThirdPart", ThirdPart0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[Boolean]].javascriptUnbind + """)("deletePermanently", deletePermanently1))})
        }
      """
    )
  
    /**
     * POST to the bare ws/buyer path. getBuyer and deleteBuyer act one level below it with an id
     * segment.
     */
    def editBuyerList: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSThirdParts.editBuyerList",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/buyer"})
        }
      """
    )
  
    /**
     * POST to ws/thirdPart/list. getThirdPartGET always adds eight segments below this path, so
     * the two never share a URL.
     */
    def addThirdParts: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSThirdParts.addThirdParts",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/thirdPart/list"})
        }
      """
    )
  
    /**
     * This is a POST on ws/template/share/suggested. Nothing beyond the fixed path goes into the
     * URL.
     */
    def getSharedTemplate: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSThirdParts.getSharedTemplate",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/template/share/suggested"})
        }
      """
    )
  
    /**
     * PUT on ws/template/index/zone/reset/all/{id}/{templateID}, with both as String segments in
     * argument order. With id "i" and templateID "t", the path ends in reset/all/i/t.
     */
    def resetCustomizedIndexZone: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSThirdParts.resetCustomizedIndexZone",
      """
        function(id0,templateID1) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/template/index/zone/reset/all/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("templateID", templateID1))})
        }
      """
    )
  
    /**
     * GET on ws/buyer/list/userLimited, a fixed URL. getBuyer with an id of "list" reaches
     * ws/buyer/list, one level up, not this path.
     */
    def getBuyers: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSThirdParts.getBuyers",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/buyer/list/userLimited"})
        }
      """
    )
  
  }


}
