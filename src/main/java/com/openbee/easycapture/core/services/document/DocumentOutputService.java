/*
 * Prepares a document's outputs before they are sent, and reports which outputs the host enables.
 * The host's document store is opened once at construction; initOutput saves the prepared document
 * through it, while ouputExist only reads the host configuration. initOutput acts on the DMS
 * standard output: it makes sure the document holds a DMS output, then sets that output waiting
 * along with the states to reach.
 */
package com.openbee.easycapture.core.services.document;

import com.google.inject.Inject;
import com.google.inject.assistedinject.Assisted;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.context.configuration.ApplicationOutput;
import com.openbee.easycapture.core.dao.bean.DocumentBeanDAO;
import com.openbee.easycapture.core.dao.bean.DocumentBeanDAOFactory;
import com.openbee.easycapture.core.model.bean.DocumentBean;
import com.openbee.easycapture.core.model.bean.DocumentState;
import com.openbee.easycapture.core.model.bean.output.DocumentOutput;
import com.openbee.easycapture.core.model.bean.output.DocumentOutputDMS;
import com.openbee.easycapture.core.model.output.StandardOutput;

import java.util.List;

public class DocumentOutputService implements IDocumentOutputService {

    private final HostContext hostContext;
    private final DocumentBeanDAO documentBeanDAO;

    @Inject
    public DocumentOutputService(@Assisted HostContext hostContext, DocumentBeanDAOFactory documentBeanDAOFactory) {
        this.hostContext = hostContext;
        // The DAO is bound to the host context given at construction.
        this.documentBeanDAO = documentBeanDAOFactory.create(hostContext);
    }

    @Override
    public boolean ouputExist(ApplicationOutput output) {
        return hostContext.getHostConfiguration().isOutputEnabled(output);
    }

    /**
     * Gives the document one waiting output per standard output, leading to the given states (the
     * DMS output it already has keeps its DMS id and waiting comments), and saves it. With no output
     * to send, the document takes the success state at once.
     */
    @Override
    public void initOutput(HostContext hostContext, DocumentBean bean, DocumentState successState, DocumentState failState,
                           List<StandardOutput> outputs) {
        for (StandardOutput standardOutput : outputs) {
            // Only a DMS standard output changes the document. Other kinds are passed over, so a
            // non-empty list without DMS leaves the outputs and state as they were, and the
            // document is only saved.
            if (standardOutput.getOutput() == ApplicationOutput.DMS) {
                DocumentOutputDMS output = bean.getDocumentOutputs().getDMSOutput();
                if (output == null) {
                    output = new DocumentOutputDMS(DocumentOutput.STATE.WAITING, null, null, null);
                    bean.getDocumentOutputs().putOutputs(output);
                }
                // This is set even on an existing output, whose state may be anything, including
                // the null state that absorbed documents start with.
                output.setState(DocumentOutput.STATE.WAITING);
                output.setStates(successState, failState);
            }
        }
        // An empty list means nothing will be sent, so the success state is applied at once
        // instead of waiting for an output.
        if (outputs.isEmpty()) {
            bean.changeState(successState);
        }
        documentBeanDAO.save(bean);
    }
}
