/*
 * Declares filtering account entries by balance and buyer, and saving one entry stamped with the
 * validating user.
 */
package com.openbee.easycapture.core.services.accounting;

import com.openbee.easycapture.core.accounting.entries.AccountEntry;
import com.openbee.easycapture.core.model.part.Buyer;
import com.openbee.easycapture.core.model.users.OBUser;

import java.util.List;

public interface IAccountEntryService {

    List<AccountEntry> filterValidAccountEntry(List<AccountEntry> accountEntries, Buyer buyer);

    void saveAccountsEntries(OBUser user, AccountEntry accountEntry);
}
