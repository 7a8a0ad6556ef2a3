/*
 * Bundles a document with its third part, buyer, template and account entry so they reach the
 * document view together. All five are set once by the constructor, as the caller passes them,
 * null included.
 */
package models.invoice;

import com.openbee.easycapture.core.accounting.entries.AccountEntry;
import com.openbee.easycapture.core.model.bean.DocumentBean;
import com.openbee.easycapture.core.model.part.Buyer;
import com.openbee.easycapture.core.model.part.ThirdPart;
import com.openbee.easycapture.core.template.Template;

/**
 * The document as the document view shows it.
 */
public class PlayInvoiceDoc {

    private DocumentBean document;
    private ThirdPart thirdPart;
    private Buyer buyer;
    private Template template;
    private AccountEntry accountEntry;

    public PlayInvoiceDoc(DocumentBean document, ThirdPart thirdPart, Buyer buyer, Template template,
                          AccountEntry accountEntry) {
        this.document = document;
        this.thirdPart = thirdPart;
        this.buyer = buyer;
        this.template = template;
        this.accountEntry = accountEntry;
    }
}
