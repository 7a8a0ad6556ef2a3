package com.openbee.easycapture.core.services.output;

import com.google.inject.Inject;
import com.google.inject.assistedinject.Assisted;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.context.configuration.ApplicationOutput;
import com.openbee.easycapture.core.dao.bean.DMSConfigDAO;
import com.openbee.easycapture.core.dao.bean.DMSConfigDAOFactory;
import com.openbee.easycapture.core.dao.bean.DocumentBeanDAO;
import com.openbee.easycapture.core.dao.bean.DocumentBeanDAOFactory;
import com.openbee.easycapture.core.model.bean.DocumentBean;
import com.openbee.easycapture.core.model.bean.output.DocumentOutput;
import com.openbee.easycapture.core.model.bean.output.DocumentOutputDMS;
import com.openbee.easycapture.core.model.users.OBUser;
import com.openbee.easycapture.core.services.dms.IDMSService;
import com.openbee.easycapture.core.services.dms.IDMSServiceFactory;
import com.openbee.easycapture.core.services.general.IAppInformationService;
import com.openbee.easycapture.core.services.general.IAppInformationServiceFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class ManageOutputService implements IManageOutputService {

    private final HostContext hostContext;
    private final IAppInformationService appInformationService;
    private final IDMSServiceFactory dmsServiceFactory;
    private final DMSConfigDAO dmsConfigDAO;
    private final DocumentBeanDAO documentBeanDAO;

    @Inject
    public ManageOutputService(@Assisted HostContext hostContext,
                               IAppInformationServiceFactory appInformationServiceFactory,
                               IDMSServiceFactory dmsServiceFactory, DMSConfigDAOFactory dmsConfigDAOFactory,
                               DocumentBeanDAOFactory documentBeanDAOFactory) {
        this.hostContext = hostContext;
        this.appInformationService = appInformationServiceFactory.create(hostContext);
        this.dmsServiceFactory = dmsServiceFactory;
        this.dmsConfigDAO = dmsConfigDAOFactory.create(hostContext);
        this.documentBeanDAO = documentBeanDAOFactory.create(hostContext);
    }

    @Override
    public List<ApplicationOutput> getOutputMethods() {
        return hostContext.getHostConfiguration().getOutputs();
    }

    /**
     * True when every standard output in use is ready: for the DMS, a configuration is saved and
     * the DMS answers.
     */
    @Override
    public boolean canValidate() {
        return !usesDMS() || (dmsConfigDAO.getOne() != null && dmsServiceFactory.create(hostContext).checkConnexion());
    }

    /**
     * Shows the outputs the document goes to: a waiting DMS output when the standard outputs use
     * the DMS and the document has none yet (the document is not saved).
     */
    @Override
    public void fillOutputInformation(DocumentBean bean, OBUser user) {
        if (bean != null && bean.getDocumentOutputs().getDMSOutput() == null && usesDMS()) {
            bean.getDocumentOutputs().putOutputs(new DocumentOutputDMS(DocumentOutput.STATE.WAITING, null,
                                                                       new ArrayList<>(), null));
        }
    }

    /**
     * Sends each waiting output of the document (and, on retry, each in error), gives the document
     * the state each output leads to, then unlocks and saves it; in the background unless
     * synchronous.
     */
    @Override
    public void sendOutput(DocumentBean bean, OBUser user, boolean retry, boolean synchronous) {
        Runnable send = () -> {
            IDMSService dmsService = dmsServiceFactory.create(hostContext);
            for (DocumentOutput output : bean.getDocumentOutputs().getOutputs()) {
                if (output.getState() == DocumentOutput.STATE.WAITING
                    || (retry && output.getState() == DocumentOutput.STATE.ERROR)) {
                    // The DMS is the only output.
                    boolean sent = dmsService != null && dmsService.sendDocument(bean, user);
                    output.setState(sent ? DocumentOutput.STATE.SENT : DocumentOutput.STATE.ERROR);
                    bean.changeState(sent ? output.getSuccessState() : output.getFailState());
                }
            }
            bean.setLocked(false);
            documentBeanDAO.save(bean);
        };
        if (synchronous) {
            send.run();
        } else {
            CompletableFuture.runAsync(send);
        }
    }

    private boolean usesDMS() {
        return appInformationService.getAndVerifyStandardOuputs().stream()
                                    .anyMatch(s -> s.getOutput() == ApplicationOutput.DMS);
    }
}
