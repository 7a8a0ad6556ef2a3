package com.openbee.easycapture.core.accounting.entries;

/**
 * One line of an account entry template: the account it books and its VAT account.
 */
public class TemplateAEPart {

    private String id;
    private String account;
    private String vatAccount;

    public TemplateAEPart() {
    }

    public TemplateAEPart(String id, String account, String vatAccount) {
        this.id = id;
        this.account = account;
        this.vatAccount = vatAccount;
    }

    public String getId() {
        return id;
    }

    public String getVatAccount() {
        return vatAccount;
    }
}
