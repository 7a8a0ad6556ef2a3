/*
 * Builds JavaScriptReverseRoute values for the WSDocuments actions, almost all under ws/document
 * and two under ws/template/index. Each def returns JavaScript source whose function gives a
 * method and url through _wA. Where arguments are present, each passes through its binder's
 * unbinder and encodeURIComponent and becomes a path segment in a fixed order, which is not always
 * the argument order. Routes without arguments yield the same URL on every call for a given
 * prefix.
 */
import play.api.routing.JavaScriptReverseRoute
import play.api.mvc.{ PathBindable }
import play.core.routing.{ ReverseRouteContext }


package controllers.javascript {
  import ReverseRouteContext.empty

  /**
   * Several routes whose names start with get, check or search use PUT, for example
   * getDocumentExportNotSend, checkAccountingExport, getDuplicatedDocuments and
   * searchTextInDocument. Changing a method here must match what the server expects.
   */
  class ReverseWSDocuments(_prefix: => String) {

    /**
     * Returns "" when _prefix ends in "/" and "/" otherwise, so exactly one slash separates prefix
     * and path for both "/app" and "/app/".
     */
    def _defaultPrefix: String = {
      // _prefix is read by name, so it is evaluated here and again in each route string.
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * PUT on ws/document/merge with no arguments, so the documents being merged are not in the
     * URL.
     */
    def merge: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.merge",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/document/merge"})
        }
      """
    )
  
    /**
     * This is a PUT on ws/document/smartSplit/test. split uses PUT on ws/document/split.
     */
    def simulateSmartSplit: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.simulateSmartSplit",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/document/smartSplit/test"})
        }
      """
    )
  
    /**
     * This is a PUT on reinterpret/list. reinterpretOneDocument adds three segments under
     * reinterpret.
     */
    def reinterpretDocument: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.reinterpretDocument",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/document/reinterpret/list"})
        }
      """
    )
  
    /**
     * GET on ws/document/file/{id}, with id passed through the String unbinder. An id of "a b"
     * becomes "a%20b".
     */
    def getSourceFile: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.getSourceFile",
      """
        function(id0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/document/file/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0))})
        }
      """
    )
  
    /**
     * ws/document/error takes four methods: GET here, PUT in reinterpretErrorDocuments, POST in
     * downloadErrorDocuments and DELETE in deleteErrorDocuments.
     */
    def getDocumentInError: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.getDocumentInError",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/document/error"})
        }
      """
    )
  
    /**
     * PUT on ws/document/error with no arguments. reinterpretOneDocument and reinterpretDocument
     * use the separate reinterpret paths.
     */
    def reinterpretErrorDocuments: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.reinterpretErrorDocuments",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/document/error"})
        }
      """
    )
  
    /**
     * PUT on ws/document/unexport/list with no arguments. checkAccountingExport and
     * getDuplicatedDocuments follow the same PUT-on-a-list-path pattern.
     */
    def getDocumentExportNotSend: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.getDocumentExportNotSend",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/document/unexport/list"})
        }
      """
    )
  
    /**
     * This path is under ws/template/index, as is getDocIndexType, although both belong to
     * WSDocuments.
     */
    def getLimitPosition: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.getLimitPosition",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/template/index/limitPosition/list"})
        }
      """
    )
  
    /**
     * This is a PUT. deleteInvoices sends a DELETE to the same ws/document/list URL.
     */
    def validateOneClicDocuments: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.validateOneClicDocuments",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/document/list"})
        }
      """
    )
  
    /**
     * PUT on ws/document/accountingExport/list with no arguments. folderExportDocuments uses the
     * separate ws/document/export/folder path.
     */
    def checkAccountingExport: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.checkAccountingExport",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/document/accountingExport/list"})
        }
      """
    )
  
    /**
     * PUT on ws/document/duplicated/list. With prefix "/app", the url is
     * "/app/ws/document/duplicated/list".
     */
    def getDuplicatedDocuments: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.getDuplicatedDocuments",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/document/duplicated/list"})
        }
      """
    )
  
    /**
     * DELETE on ws/document/list with no arguments. deleteInvoice removes one document at
     * ws/document/{id}.
     */
    def deleteInvoices: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.deleteInvoices",
      """
        function() {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/document/list"})
        }
      """
    )
  
    /**
     * POST on ws/document/error. The route gives only a method and url, so how the download is
     * received is up to whoever calls the JavaScript function.
     */
    def downloadErrorDocuments: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.downloadErrorDocuments",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/document/error"})
        }
      """
    )
  
    /**
     * PUT on ws/document/split with no arguments, so the split points are not in the URL.
     */
    def split: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.split",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/document/split"})
        }
      """
    )
  
    /**
     * PUT on ws/document/page/rotate. Neither document nor page is in the URL, unlike
     * getPngOfDocument, which puts id and page in the path.
     */
    def rotateDocumentPage: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.rotateDocumentPage",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/document/page/rotate"})
        }
      """
    )
  
    /**
     * POST to ws/document/send/gateway. sendDocumentsManual posts to the sibling send/manual.
     */
    def sendDocumentsGateway: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.sendDocumentsGateway",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/document/send/gateway"})
        }
      """
    )
  
    /**
     * DELETE on ws/document/error. With prefix "/", the JavaScript url is "/" +
     * "ws/document/error".
     */
    def deleteErrorDocuments: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.deleteErrorDocuments",
      """
        function() {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/document/error"})
        }
      """
    )
  
    /**
     * POST to ws/document/send/manual with no arguments.
     */
    def sendDocumentsManual: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.sendDocumentsManual",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/document/send/manual"})
        }
      """
    )
  
    /**
     * pId is a String segment followed by two Boolean segments: forceInterpretation, then
     * doOnlyDocumentAlreadyOnReinterpretation.
     */
    def reinterpretOneDocument: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.reinterpretOneDocument",
      """
        function(pId0,forceInterpretation1,doOnlyDocumentAlreadyOnReinterpretation2) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/document/reinterpret/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("pId", pId0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[Boolean]].javascriptUnbind + """)("forceInterpretation", forceInterpretation1)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[Boolean]].javascriptUnbind + """)("doOnlyDocumentAlreadyOnReinterpretation", doOnlyDocumentAlreadyOnReinterpretation2))})
        }
      """
    )
  
    /**
     * page goes through the String unbinder, not Int.
     */
    def getPngOfDocument: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.getPngOfDocument",
      """
        function(id0,page1) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/document/image/png/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("page", page1))})
        }
      """
    )
  
    /**
     * GET on ws/template/index/type/list with no arguments.
     */
    def getDocIndexType: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.getDocIndexType",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/template/index/type/list"})
        }
      """
    )
  
    /**
     * An id of "list" or "error" builds the same DELETE URL as deleteInvoices or
     * deleteErrorDocuments. GET and PUT on ws/document/{id} are built by the invoices routes.
     */
    def deleteInvoice: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.deleteInvoice",
      """
        function(id0) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/document/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0))})
        }
      """
    )
  
    /**
     * PUT on ws/document/search with no URL arguments. getTextOfAreaFromDocument instead reads
     * text with GET and three path segments.
     */
    def searchTextInDocument: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.searchTextInDocument",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/document/search"})
        }
      """
    )
  
    /**
     * The three segments, id, page and area, are all Strings. The area is encoded, so a value like
     * "1,2" becomes "1%2C2" inside one segment.
     */
    def getTextOfAreaFromDocument: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.getTextOfAreaFromDocument",
      """
        function(id0,page1,area2) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/document/text/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("page", page1)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("area", area2))})
        }
      """
    )
  
    /**
     * PUT on ws/document/export/folder with no arguments. saveDocumentExportResult puts three
     * segments under ws/document/outstatus instead.
     */
    def folderExportDocuments: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.folderExportDocuments",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/document/export/folder"})
        }
      """
    )
  
    /**
     * beanID uses the OBObjectID unbinder, while outputType and exportStatus use the String one.
     * The segments follow the argument order.
     */
    def saveDocumentExportResult: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSDocuments.saveDocumentExportResult",
      """
        function(beanID0,outputType1,exportStatus2) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/document/outstatus/" + encodeURIComponent((""" + implicitly[PathBindable[models.request.OBObjectID]].javascriptUnbind + """)("beanID", beanID0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("outputType", outputType1)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("exportStatus", exportStatus2))})
        }
      """
    )
  
  }


}
