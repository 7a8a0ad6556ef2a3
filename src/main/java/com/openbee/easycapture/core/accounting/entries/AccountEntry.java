/*
 * Holds a document's accounting lines, each with an account, a debit and a credit, plus ids that
 * link the entry to its document, buyer and template part. The stored checksum lets callers detect
 * hand edits: computeChecksum hashes each line's account and amounts in order, and
 * hasChecksumModification compares that result with the stored value. cleanEntries drops blank
 * lines and isBalanced compares the totals. The copy constructor copies each line, so edits to a
 * copy's lines leave the original untouched.
 */
package com.openbee.easycapture.core.accounting.entries;

import com.openbee.easycapture.core.model.OBObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The account entry of a document: lines booked on accounts.
 */
public class AccountEntry extends OBObject {

    public static class Line {

        private String account;
        private String label;
        /**
         * Amounts default to zero, so isEmpty and the totals can call signum and add without null
         * checks.
         */
        private BigDecimal debit = BigDecimal.ZERO;
        private BigDecimal credit = BigDecimal.ZERO;

        public Line() {
        }

        /**
         * BigDecimal is immutable, so sharing the amount instances between copies is enough.
         */
        public Line(Line other) {
            account = other.account;
            label = other.label;
            debit = other.debit;
            credit = other.credit;
        }

        public String getAccount() {
            return account;
        }

        public BigDecimal getDebit() {
            return debit;
        }

        public BigDecimal getCredit() {
            return credit;
        }

        /**
         * A line is blank when it has no account text and both amounts are zero at any scale; 0.00
         * counts as zero. A line with only a label is blank too.
         */
        boolean isEmpty() {
            return (account == null || account.isEmpty()) && debit.signum() == 0 && credit.signum() == 0;
        }
    }

    private String documentBeanId;
    private String buyerId;
    private String templateAEPartID;
    private String uniqueValidationID;
    /** Checksum of the lines as they were generated; null for an entry made by hand. */
    private String checksum;
    private String vatAccount;
    private String validatedBy;
    private List<Line> entries = new ArrayList<>();

    public AccountEntry() {
    }

    /**
     * Lines are copied one by one into this entry's own list. The other fields are strings and are
     * shared as they are.
     */
    public AccountEntry(AccountEntry other) {
        id = other.id;
        documentBeanId = other.documentBeanId;
        buyerId = other.buyerId;
        templateAEPartID = other.templateAEPartID;
        uniqueValidationID = other.uniqueValidationID;
        checksum = other.checksum;
        vatAccount = other.vatAccount;
        validatedBy = other.validatedBy;
        other.entries.forEach(l -> entries.add(new Line(l)));
    }

    public String getDocumentBeanId() {
        return documentBeanId;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public String getTemplateAEPartID() {
        return templateAEPartID;
    }

    public String getChecksum() {
        return checksum;
    }

    public String getVatAccount() {
        return vatAccount;
    }

    public List<Line> getEntries() {
        return entries;
    }

    public void setUniqueValidationID(String uniqueValidationID) {
        this.uniqueValidationID = uniqueValidationID;
    }

    public void setValidatedBy(String validatedBy) {
        this.validatedBy = validatedBy;
    }

    /**
     * Drops the lines that have neither an account nor an amount.
     */
    public void cleanEntries() {
        entries.removeIf(Line::isEmpty);
    }

    public String computeChecksum() {
        // Example: lines (512, 10.50, 0) and (401, 0, 10.5) give "512|10.5|0;401|0|10.5;".
        // stripTrailingZeros makes 10.50 and 10.5 produce the same text. Labels are left out, so a
        // label edit is not a modification, but reordering the lines is. A null account is written
        // as "null".
        StringBuilder content = new StringBuilder();
        entries.forEach(l -> content.append(l.account).append('|').append(l.debit.stripTrailingZeros().toPlainString())
                                    .append('|').append(l.credit.stripTrailingZeros().toPlainString()).append(';'));
        // String.hashCode rendered as unsigned hex, up to eight digits; a negative hash shows its
        // two's-complement form.
        return Integer.toHexString(content.toString().hashCode());
    }

    /**
     * True when the lines differ from those generated, or when the entry was made by hand.
     */
    public boolean hasChecksumModification() {
        return checksum == null || !checksum.equals(computeChecksum());
    }

    public boolean isBalanced() {
        // compareTo ignores scale, so a debit of 100.0 balances a credit of 100.00. An entry with
        // no lines is never balanced.
        BigDecimal debit = entries.stream().map(Line::getDebit).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal credit = entries.stream().map(Line::getCredit).reduce(BigDecimal.ZERO, BigDecimal::add);
        return !entries.isEmpty() && debit.compareTo(credit) == 0;
    }

    /**
     * Takes the VAT account of the first part that has one. If no part has one, the current value
     * is kept.
     */
    public void selectVatAccountFromTemplateAccountEntries(List<TemplateAEPart> parts) {
        parts.stream().map(TemplateAEPart::getVatAccount).filter(Objects::nonNull).findFirst()
             .ifPresent(vat -> vatAccount = vat);
    }
}
