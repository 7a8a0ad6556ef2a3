/*
 * Keeps account entries in memory through MemoryDAO and adds two lookups by document bean id. One
 * returns the last matching entry in getAll order, and the other removes every matching entry.
 */
package com.openbee.easycapture.core.dao.accounting;

import com.openbee.easycapture.core.accounting.entries.AccountEntry;
import com.openbee.easycapture.core.dao.MemoryDAO;

import java.util.List;
import java.util.stream.Collectors;

public class AccountEntryDAO extends MemoryDAO<AccountEntry> {

    public AccountEntryDAO() {
        super(AccountEntry.class);
    }

    public AccountEntry getLastFromDocumentBean(String documentBeanId) {
        List<AccountEntry> entries = getAll().stream().filter(a -> documentBeanId.equals(a.getDocumentBeanId()))
                                             .collect(Collectors.toList());
        // Returns null when the document has no entry. Otherwise it returns the final element of
        // the filtered list, so the result depends on the order getAll yields.
        return entries.isEmpty() ? null : entries.get(entries.size() - 1);
    }

    public void deleteCurrentAccountEntryByDocummentBean(String documentBeanId) {
        // Each match is removed by its id string. A null documentBeanId throws
        // NullPointerException as soon as any entry is stored.
        getAll().stream().filter(a -> documentBeanId.equals(a.getDocumentBeanId())).forEach(a -> remove(a.getIdString()));
    }
}
