package com.openbee.easycapture.core.services.document;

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

import javax.inject.Inject;

public class DocumentOutputService implements IDocumentOutputService {

    private final HostContext hostContext;
    private final DocumentBeanDAO documentBeanDAO;

    @Inject
    public DocumentOutputService(@Assisted HostContext hostContext, DocumentBeanDAOFactory documentBeanDAOFactory) {
        this.hostContext = hostContext;
        this.documentBeanDAO = documentBeanDAOFactory.create(hostContext);
    }

    @Override
    public boolean ouputExist(ApplicationOutput output) {
        return hostContext.getHostConfiguration().isOutputEnabled(output);
    }

    /**
     * Gives the document one waiting output per standard output, leading to the given states, and
     * saves it.
     */
    @Override
    public void initOutput(HostContext hostContext, DocumentBean bean, DocumentState successState, DocumentState failState,
                           List<StandardOutput> outputs) {
        for (StandardOutput standardOutput : outputs) {
            if (standardOutput.getOutput() == ApplicationOutput.DMS) {
                DocumentOutput output = new DocumentOutputDMS(DocumentOutput.STATE.WAITING, null,
                        bean.getDocumentOutputs().getWaitingCommentToBeSent(), null);
                output.setStates(successState, failState);
                bean.getDocumentOutputs().putOutputs(output);
            }
        }
        documentBeanDAO.save(bean);
    }
}
