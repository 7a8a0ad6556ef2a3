package com.openbee.easycapture.core.services.accounting;

import com.google.inject.assistedinject.Assisted;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.core.accounting.entries.AccountEntry;
import com.openbee.easycapture.core.model.part.Buyer;
import com.openbee.easycapture.core.model.users.OBUser;
import java.util.List;
import javax.inject.Inject;

public class AccountEntryService implements IAccountEntryService {

    private final HostContext hostContext;

    @Inject
    public AccountEntryService(@Assisted HostContext hostContext) {
        this.hostContext = hostContext;
    }

    @Override
    public List<AccountEntry> filterValidAccountEntry(List<AccountEntry> accountEntries, Buyer buyer) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void saveAccountsEntries(OBUser user, AccountEntry accountEntry) {
        throw new UnsupportedOperationException();
    }
}
