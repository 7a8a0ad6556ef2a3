/*
 * Builds one JavaScriptReverseRoute for each WSAccounts action, and each one targets a path under
 * ws/account. Each def assembles JavaScript source text on every call. It splices the by-name
 * _prefix and _defaultPrefix into a fixed path, then appends segments that the browser builds from
 * the function's arguments, each passed through its binder's unbinder and encodeURIComponent. The
 * generated function only hands a method and url to the router helper _wA, which wraps them in an
 * object; no request is made here. The class keeps no state besides _prefix, so routes may be
 * built in any order and each one reads the prefix afresh.
 */
import play.api.routing.JavaScriptReverseRoute
import play.api.mvc.{ PathBindable }
import play.core.routing.{ ReverseRouteContext }


package controllers.javascript {
  import ReverseRouteContext.empty

  /**
   * Each dotted name string places its route in the JavaScript router object, so renaming one
   * changes the path the client calls. Every path argument goes through its binder's JavaScript
   * unbinder and then encodeURIComponent, so a "/" inside a value becomes %2F and stays in one
   * segment.
   */
  class ReverseWSAccounts(_prefix: => String) {

    /**
     * "/app" gives "/app/ws/account/…" and "/" gives "/ws/account/…". A slash is added only when
     * one is missing.
     */
    def _defaultPrefix: String = {
      // _prefix is by-name, so it is evaluated here and again in each route's concatenation. An
      // empty prefix does not end in "/", so it yields "/" and URLs start at "/ws/account/…".
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * getNbUnexportedEntriesFromBuyer builds this same path plus one buyer segment, which is bound
     * through OBObjectID.
     */
    def getNbUnexportedEntries: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getNbUnexportedEntries",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/accountEntries/count/unexported"})
        }
      """
    )
  
    /**
     * DELETE on ws/account/bundle/{id}, with id passed through the String unbinder and then
     * encodeURIComponent. With prefix "/app", an id of "a b" gives "/app/ws/account/bundle/a%20b".
     * setExportBundleStatus and exportBundle sit under the same bundle root but always add at
     * least one more fixed segment.
     */
    def deleteBundle: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.deleteBundle",
      """
        function(id0) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/bundle/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0))})
        }
      """
    )
  
    /**
     * pBundleID goes through the OBObjectID unbinder, while pStatus uses the String one. The
     * segments follow the argument order.
     */
    def setExportBundleStatus: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.setExportBundleStatus",
      """
        function(pBundleID0,pStatus1) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/bundle/export/status/" + encodeURIComponent((""" + implicitly[PathBindable[models.request.OBObjectID]].javascriptUnbind + """)("pBundleID", pBundleID0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("pStatus", pStatus1))})
        }
      """
    )
  
    /**
     * This is a PUT. getDefaultImportTemplates sends a GET to the same
     * ws/account/importTemplate/default URL.
     */
    def changeImportTemplateDefault: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.changeImportTemplateDefault",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/importTemplate/default"})
        }
      """
    )
  
    /**
     * POST to ws/account/importTemplate/import with no URL arguments. An id of "import" given to
     * getImportTemplateById builds this same URL with GET, so the two are kept apart only by
     * method. importExportTemplate builds the matching path under exportTemplate.
     */
    def importImportTemplate: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.importImportTemplate",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/importTemplate/import"})
        }
      """
    )
  
    /**
     * This has no argument. getExportTemplates adds a pType segment after this same list path.
     */
    def getAllExportTemplates: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getAllExportTemplates",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/exportTemplate/list"})
        }
      """
    )
  
    /**
     * GET on ws/account/ledger/list/{buyerId}, where buyerId is a single String segment. With
     * prefix "/app" and buyerId "b 1", the url is "/app/ws/account/ledger/list/b%201". editLedger
     * POSTs to the parent ws/account/ledger without a buyer segment.
     */
    def getAllLedgerFromBuyer: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getAllLedgerFromBuyer",
      """
        function(buyerId0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/ledger/list/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("buyerId", buyerId0))})
        }
      """
    )
  
    /**
     * POST to ws/account/bundle/export with nothing from the caller in the URL, so the bundle
     * being exported is not named in the path. setExportBundleStatus PUTs under the deeper
     * bundle/export/status path with two extra segments.
     */
    def exportBundle: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.exportBundle",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/bundle/export"})
        }
      """
    )
  
    /**
     * GET on ws/account/encodage/export, a fixed URL. With prefix "/app/", _defaultPrefix is "",
     * so the JavaScript receives "/app/" + "ws/account/encodage/export" and no double slash
     * appears.
     */
    def getEncodagesToExport: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getEncodagesToExport",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/encodage/export"})
        }
      """
    )
  
    /**
     * getAccountJSON (GET) and editAccounts (POST) share ws/account/list, and only the method
     * tells them apart.
     */
    def getAccountJSON: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getAccountJSON",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/list"})
        }
      """
    )
  
    /**
     * outputFile is a Boolean segment after id. With id alone, getExportTemplateById builds the
     * shorter URL.
     */
    def getExportTemplateByIdAndOutput: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getExportTemplateByIdAndOutput",
      """
        function(id0,outputFile1) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/exportTemplate/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[Boolean]].javascriptUnbind + """)("outputFile", outputFile1))})
        }
      """
    )
  
    /**
     * POST to ws/account/ledger with no arguments. getAllLedgerFromBuyer reads with GET under
     * ws/account/ledger/list/{buyerId}, so this write path never carries the buyer in the URL.
     */
    def editLedger: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.editLedger",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/ledger"})
        }
      """
    )
  
    /**
     * GET on ws/account/importTemplate/default with no arguments. With prefix "/app", the
     * generated function returns the url "/app/ws/account/importTemplate/default".
     * getDefaultExportTemplate is the same shape under exportTemplate.
     */
    def getDefaultImportTemplates: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getDefaultImportTemplates",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/importTemplate/default"})
        }
      """
    )
  
    /**
     * This is a POST on a getByJson path, as are getBundles and the invoices listIDs. Nothing
     * beyond the fixed path is put in the URL.
     */
    def getCurrentBundle: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getCurrentBundle",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/bundle/getByJson"})
        }
      """
    )
  
    /**
     * This is a DELETE with one segment. getAccount sends a GET with three segments under the same
     * ws/account root.
     */
    def deleteAccount: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.deleteAccount",
      """
        function(id0) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0))})
        }
      """
    )
  
    /**
     * GET on ws/account/importTemplate/{id}/{outputFile}. id goes through the String unbinder and
     * outputFile through the Boolean one, each encoded on its own, and the "/" between them is
     * always added, so the URL always has both segments. It mirrors getExportTemplateByIdAndOutput
     * under importTemplate.
     */
    def getImportTemplateByIdAndOutput: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getImportTemplateByIdAndOutput",
      """
        function(id0,outputFile1) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/importTemplate/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[Boolean]].javascriptUnbind + """)("outputFile", outputFile1))})
        }
      """
    )
  
    /**
     * The URL order differs from the argument order. For example, (b, "t", 10, "m", "ty", 2, "s")
     * gives ws/account/list/b/ty/t/m/s/10/2. Limit and page go through the String unbinder.
     */
    def getAccountGET: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getAccountGET",
      """
        function(buyerId0,textToSearch1,limit2,searchMode3,type4,page5,pSortField6) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/list/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("buyerId", buyerId0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("type", type4)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("textToSearch", textToSearch1)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("searchMode", searchMode3)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("pSortField", pSortField6)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("limit", limit2)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("page", page5))})
        }
      """
    )
  
    /**
     * Three segments in argument order. isPersonalAccount uses the Boolean unbinder.
     */
    def getAccount: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getAccount",
      """
        function(pBuyerId0,accountNumber1,isPersonalAccount2) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("pBuyerId", pBuyerId0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("accountNumber", accountNumber1)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[Boolean]].javascriptUnbind + """)("isPersonalAccount", isPersonalAccount2))})
        }
      """
    )
  
    /**
     * POST to the bare ws/account/list with no URL arguments. Every other route on this list path
     * adds at least one segment, so this one alone uses the two-level URL.
     */
    def editAccounts: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.editAccounts",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/list"})
        }
      """
    )
  
    /**
     * POST to ws/account/financialPeriod with no arguments. Reads go through
     * getAllFinancialPeriodFromBuyer, which uses GET and adds list/{buyerId} below this path.
     */
    def editFinancialPeriod: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.editFinancialPeriod",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/financialPeriod"})
        }
      """
    )
  
    /**
     * GET on ws/account/importTemplate/list with no arguments. getImportTemplates adds a type
     * segment after this path, and getAllExportTemplates and getExportTemplates form the same pair
     * under exportTemplate.
     */
    def getAllImportTemplates: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getAllImportTemplates",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/importTemplate/list"})
        }
      """
    )
  
    /**
     * GET on ws/account/additionalInformationID/list with no arguments. Per-template information
     * is read instead through getExportTemplateInformation, under
     * exportTemplate/additionalInformation with two segments.
     */
    def getAccountAdditionalInformationID: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getAccountAdditionalInformationID",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/additionalInformationID/list"})
        }
      """
    )
  
    /**
     * This is a DELETE with a single buyer segment. getAccountGET sends a GET with seven segments
     * below the same ws/account/list path.
     */
    def deleteAccounts: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.deleteAccounts",
      """
        function(pBuyerId0) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/list/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("pBuyerId", pBuyerId0))})
        }
      """
    )
  
    /**
     * POST to ws/account/analyzeFEC. The generated function takes no arguments, so whatever is
     * analyzed is not carried in the URL.
     */
    def analyzeFECFile: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.analyzeFECFile",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/analyzeFEC"})
        }
      """
    )
  
    /**
     * POST to ws/account/labelFromFormat despite the get prefix in its name. Nothing from the
     * caller enters the URL, so the format is not part of the path.
     */
    def getLabelFromFormat: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getLabelFromFormat",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/labelFromFormat"})
        }
      """
    )
  
    /**
     * This is a DELETE with no argument, so the URL does not say which entries are meant.
     */
    def deleteAccountEntries: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.deleteAccountEntries",
      """
        function() {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/accountEntries/list"})
        }
      """
    )
  
    /**
     * An id of "default" builds the same GET URL as getDefaultImportTemplates, and an id of "list"
     * builds the same URL as getAllImportTemplates.
     */
    def getImportTemplateById: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getImportTemplateById",
      """
        function(id0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/importTemplate/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0))})
        }
      """
    )
  
    /**
     * POST to ws/account/accountEntries/generation with no arguments. The accountEntries root also
     * hosts the count/unexported, list and autoApplyAnalyticalBreakDown paths, each built the same
     * way from a fixed string.
     */
    def generateAccountEntry: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.generateAccountEntry",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/accountEntries/generation"})
        }
      """
    )
  
    /**
     * An id of "default" or "list" collides in the same way with getDefaultExportTemplate and
     * getAllExportTemplates.
     */
    def getExportTemplateById: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getExportTemplateById",
      """
        function(id0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/exportTemplate/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0))})
        }
      """
    )
  
    /**
     * This is a DELETE on ws/account/exportTemplate/{id}, the same shape that
     * getExportTemplateById uses with GET.
     */
    def deleteExportTemplate: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.deleteExportTemplate",
      """
        function(id0) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/exportTemplate/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0))})
        }
      """
    )
  
    /**
     * GET on ws/account/exportTemplate/default with no arguments. With prefix "/", _defaultPrefix
     * is "", so the JavaScript url is "/" + "ws/account/exportTemplate/default".
     */
    def getDefaultExportTemplate: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getDefaultExportTemplate",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/exportTemplate/default"})
        }
      """
    )
  
    /**
     * POST to ws/account/import with no URL arguments. prepareImportAccount uses the separate
     * fixed path ws/account/prepareImport.
     */
    def importAccount: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.importAccount",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/import"})
        }
      """
    )
  
    /**
     * getAllExportTemplates builds this path without the pType segment.
     */
    def getExportTemplates: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getExportTemplates",
      """
        function(pType0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/exportTemplate/list/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("pType", pType0))})
        }
      """
    )
  
    /**
     * POST to ws/account/importTemplate, the parent of every importTemplate path. The id-based
     * routes always add "/" plus an id, so they never build this exact URL.
     */
    def editImportTemplates: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.editImportTemplates",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/importTemplate"})
        }
      """
    )
  
    /**
     * POST to ws/account/exportTemplate/import. An id of "import" given to getExportTemplateById
     * or deleteExportTemplate gives this same URL with GET or DELETE, so only the method separates
     * them.
     */
    def importExportTemplate: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.importExportTemplate",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/exportTemplate/import"})
        }
      """
    )
  
    /**
     * POST to ws/account/exportTemplate with no arguments. getExportTemplateById and
     * deleteExportTemplate act on one template by adding an id segment below this path.
     */
    def editExportTemplate: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.editExportTemplate",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/exportTemplate"})
        }
      """
    )
  
    /**
     * POST to ws/account/prepareImport with no URL arguments. importAccount posts to the sibling
     * ws/account/import.
     */
    def prepareImportAccount: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.prepareImportAccount",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/prepareImport"})
        }
      """
    )
  
    /**
     * buyerId goes through the OBObjectID unbinder here, while getAllLedgerFromBuyer binds its
     * buyerId as String.
     */
    def getNbUnexportedEntriesFromBuyer: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getNbUnexportedEntriesFromBuyer",
      """
        function(buyerId0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/accountEntries/count/unexported/" + encodeURIComponent((""" + implicitly[PathBindable[models.request.OBObjectID]].javascriptUnbind + """)("buyerId", buyerId0))})
        }
      """
    )
  
    /**
     * This is a POST. getAccountingConfiguration sends a GET to the same
     * ws/account/accountingConfiguration URL.
     */
    def editAccountingConfiguration: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.editAccountingConfiguration",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/accountingConfiguration"})
        }
      """
    )
  
    /**
     * DELETE on ws/account/importTemplate/{id}, with id passed through the String unbinder. An id
     * of "default" gives the URL that getDefaultImportTemplates and changeImportTemplateDefault
     * use with GET and PUT, and "list" gives the URL of getAllImportTemplates.
     */
    def deleteImportTemplate: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.deleteImportTemplate",
      """
        function(id0) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/importTemplate/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0))})
        }
      """
    )
  
    /**
     * POST to ws/account/accountEntries/autoApplyAnalyticalBreakDown with no arguments. It sits
     * under accountEntries, not under the ws/analyticalBreakdown root that
     * ReverseWSAnalyticalBreakdown builds.
     */
    def autoApplyAnalyticalBreakDown: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.autoApplyAnalyticalBreakDown",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/accountEntries/autoApplyAnalyticalBreakDown"})
        }
      """
    )
  
    /**
     * GET on ws/account/variables/label/{ledgerTypeID}. getColumnVariables has the same shape
     * under variables/column with docTypeID, and getVariablesToBind uses the fixed
     * variables/export.
     */
    def getLabelVariables: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getLabelVariables",
      """
        function(ledgerTypeID0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/variables/label/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("ledgerTypeID", ledgerTypeID0))})
        }
      """
    )
  
    /**
     * This is a PUT. getDefaultExportTemplate sends a GET to the same URL.
     */
    def changeExportTemplateDefault: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.changeExportTemplateDefault",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/exportTemplate/default"})
        }
      """
    )
  
    /**
     * POST to ws/account/bundle/list/getByJson with no URL arguments. With prefix "/app", the url
     * is "/app/ws/account/bundle/list/getByJson".
     */
    def getBundles: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getBundles",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/bundle/list/getByJson"})
        }
      """
    )
  
    /**
     * Two String segments, id first and then buyerID.
     */
    def getExportTemplateInformation: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getExportTemplateInformation",
      """
        function(id0,buyerID1) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/exportTemplate/additionalInformation/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("id", id0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("buyerID", buyerID1))})
        }
      """
    )
  
    /**
     * GET on ws/account/variables/column/{docTypeID}, a single String segment. A docTypeID of "a
     * b" is sent as "a%20b".
     */
    def getColumnVariables: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getColumnVariables",
      """
        function(docTypeID0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/variables/column/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("docTypeID", docTypeID0))})
        }
      """
    )
  
    /**
     * GET on the fixed ws/account/variables/export. getLabelVariables and getColumnVariables
     * always add their own label or column segment, so they never reach this URL.
     */
    def getVariablesToBind: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getVariablesToBind",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/variables/export"})
        }
      """
    )
  
    /**
     * Both segments use the OBObjectID unbinder, with thirdPartID before accountID.
     */
    def setPersonalAccountToThirdPart: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.setPersonalAccountToThirdPart",
      """
        function(thirdPartID0,accountID1) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/thirdpart/personalAccount/" + encodeURIComponent((""" + implicitly[PathBindable[models.request.OBObjectID]].javascriptUnbind + """)("thirdPartID", thirdPartID0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[models.request.OBObjectID]].javascriptUnbind + """)("accountID", accountID1))})
        }
      """
    )
  
    /**
     * GET on ws/account/importTemplate/list/{type}. The key is named type here, while
     * getExportTemplates names its matching key pType.
     */
    def getImportTemplates: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getImportTemplates",
      """
        function(type0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/importTemplate/list/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("type", type0))})
        }
      """
    )
  
    /**
     * This is a GET. refreshCollectiveAccount sends a PUT to the same
     * ws/account/collectiveAccount/{buyer} URL. The key name differs only in case, pBuyerId versus
     * pBuyerID.
     */
    def getCollectivesAccounts: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getCollectivesAccounts",
      """
        function(pBuyerId0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/collectiveAccount/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("pBuyerId", pBuyerId0))})
        }
      """
    )
  
    /**
     * PUT on ws/account/collectiveAccount/{pBuyerID} through the String unbinder. With prefix
     * "/app" and pBuyerID "b1", the url is "/app/ws/account/collectiveAccount/b1".
     */
    def refreshCollectiveAccount: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.refreshCollectiveAccount",
      """
        function(pBuyerID0) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/collectiveAccount/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("pBuyerID", pBuyerID0))})
        }
      """
    )
  
    /**
     * GET on ws/account/financialPeriod/list/{buyerId}, with buyerId as a String segment. With
     * prefix "/app" and buyerId "b 1", the url is "/app/ws/account/financialPeriod/list/b%201".
     */
    def getAllFinancialPeriodFromBuyer: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getAllFinancialPeriodFromBuyer",
      """
        function(buyerId0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/financialPeriod/list/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("buyerId", buyerId0))})
        }
      """
    )
  
    /**
     * GET on ws/account/accountingConfiguration with no arguments. Like each route here it is a
     * def rebuilt on every call, so a change in _prefix shows up in the next
     * JavaScriptReverseRoute produced.
     */
    def getAccountingConfiguration: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.WSAccounts.getAccountingConfiguration",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ws/account/accountingConfiguration"})
        }
      """
    )
  
  }


}
