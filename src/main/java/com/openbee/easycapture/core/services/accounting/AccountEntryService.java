/*
 * Filters and saves account entries for one host. It writes through an account entry DAO that the
 * factory builds from the host context when the service is created.
 */
package com.openbee.easycapture.core.services.accounting;

import com.google.inject.Inject;
import com.google.inject.assistedinject.Assisted;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.core.accounting.entries.AccountEntry;
import com.openbee.easycapture.core.dao.accounting.AccountEntryDAO;
import com.openbee.easycapture.core.dao.accounting.AccountEntryDAOFactory;
import com.openbee.easycapture.core.model.part.Buyer;
import com.openbee.easycapture.core.model.users.OBUser;

import java.util.List;
import java.util.stream.Collectors;

public class AccountEntryService implements IAccountEntryService {

    private final AccountEntryDAO accountEntryDAO;

    @Inject
    public AccountEntryService(@Assisted HostContext hostContext, AccountEntryDAOFactory accountEntryDAOFactory) {
        this.accountEntryDAO = accountEntryDAOFactory.create(hostContext);
    }

    /**
     * The balanced entries booked for the buyer or for no buyer.
     */
    @Override
    public List<AccountEntry> filterValidAccountEntry(List<AccountEntry> accountEntries, Buyer buyer) {
        // The input list is left untouched. A null buyer keeps only balanced entries that have no
        // buyer id. For example, with buyer B and balanced entries of buyer none, B and C, the
        // first two are kept.
        return accountEntries.stream()
                             .filter(a -> a.isBalanced() && (a.getBuyerId() == null
                                                             || buyer != null && a.getBuyerId().equals(buyer.getIdString())))
                             .collect(Collectors.toList());
    }

    @Override
    public void saveAccountsEntries(OBUser user, AccountEntry accountEntry) {
        // Stamps the validating login on the entry before saving, so the stored record carries it.
        // A null user fails here, before anything is saved.
        accountEntry.setValidatedBy(user.getLogin());
        accountEntryDAO.save(accountEntry);
    }
}
