package com.openbee.easycapture.core.services.accounting;

import com.google.inject.Inject;
import com.google.inject.assistedinject.Assisted;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.core.accounting.entries.AccountEntry;
import com.openbee.easycapture.core.accounting.entries.TemplateAEPart;
import com.openbee.easycapture.core.accounting.entries.TemplateAccountEntry;
import com.openbee.easycapture.core.accounting.template.export.OBPairValue;
import com.openbee.easycapture.core.model.bean.FlatDocumentIndexes;
import com.openbee.easycapture.core.template.DocumentType;

import java.util.List;

import org.bson.types.ObjectId;

public class AccountService implements IAccountService {

    @Inject
    public AccountService(@Assisted HostContext hostContext) {
    }

    /**
     * A template learnt from the modified entries (each pair: an entry, its copy before cleaning):
     * one part per line with an account, under the entry's template part id and VAT account. It
     * keeps the id of the given template when there is one.
     */
    @Override
    public TemplateAccountEntry changeTemplateAccountEntries(TemplateAccountEntry templateAccountEntry,
                                                             List<OBPairValue<AccountEntry, AccountEntry>> accountEntries,
                                                             String buyerID, FlatDocumentIndexes indexes,
                                                             DocumentType documentType) {
        TemplateAccountEntry learnt = new TemplateAccountEntry();
        learnt.setIdString(templateAccountEntry != null && templateAccountEntry.getIdString() != null
                ? templateAccountEntry.getIdString() : ObjectId.get().toHexString());
        accountEntries.stream().map(OBPairValue::getKey).filter(AccountEntry::hasChecksumModification)
                      .forEach(a -> a.getEntries().stream().filter(l -> l.getAccount() != null)
                                     .forEach(l -> learnt.getParts().add(
                                             new TemplateAEPart(a.getTemplateAEPartID(), l.getAccount(), a.getVatAccount()))));
        return learnt;
    }
}
