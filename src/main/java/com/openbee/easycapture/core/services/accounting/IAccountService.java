/*
 * Declares how a template of account entries is learnt from modified entries. Each pair holds an
 * entry and its copy before cleaning. A buyer id, document indexes and a document type go along
 * with the entries, although AccountService reads only the template and the entries.
 */
package com.openbee.easycapture.core.services.accounting;

import com.openbee.easycapture.core.accounting.entries.AccountEntry;
import com.openbee.easycapture.core.accounting.entries.TemplateAccountEntry;
import com.openbee.easycapture.core.accounting.template.export.OBPairValue;
import com.openbee.easycapture.core.model.bean.FlatDocumentIndexes;
import com.openbee.easycapture.core.template.DocumentType;

import java.util.List;

public interface IAccountService {

    TemplateAccountEntry changeTemplateAccountEntries(TemplateAccountEntry templateAccountEntry,
                                                      List<OBPairValue<AccountEntry, AccountEntry>> accountEntries,
                                                      String buyerID, FlatDocumentIndexes indexes,
                                                      DocumentType documentType);
}
