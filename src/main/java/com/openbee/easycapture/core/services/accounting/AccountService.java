package com.openbee.easycapture.core.services.accounting;

import com.google.inject.assistedinject.Assisted;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.core.accounting.entries.AccountEntry;
import com.openbee.easycapture.core.accounting.entries.TemplateAccountEntry;
import com.openbee.easycapture.core.accounting.template.export.OBPairValue;
import com.openbee.easycapture.core.model.bean.FlatDocumentIndexes;
import com.openbee.easycapture.core.template.DocumentType;
import java.util.List;
import javax.inject.Inject;

public class AccountService implements IAccountService {

    private final HostContext hostContext;

    @Inject
    public AccountService(@Assisted HostContext hostContext) {
        this.hostContext = hostContext;
    }

    @Override
    public TemplateAccountEntry changeTemplateAccountEntries(TemplateAccountEntry templateAccountEntry, List<OBPairValue<AccountEntry, AccountEntry>> accountEntries, String buyerID, FlatDocumentIndexes indexes, DocumentType documentType) {
        throw new UnsupportedOperationException();
    }
}
