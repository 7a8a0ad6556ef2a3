package com.openbee.easycapture.core.services.document;

import com.google.inject.assistedinject.Assisted;
import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.context.configuration.ApplicationOutput;
import com.openbee.easycapture.core.model.bean.DocumentBean;
import com.openbee.easycapture.core.model.bean.DocumentState;
import com.openbee.easycapture.core.model.output.StandardOutput;
import java.util.List;
import javax.inject.Inject;

public class DocumentOutputService implements IDocumentOutputService {

    private final HostContext hostContext;

    @Inject
    public DocumentOutputService(@Assisted HostContext hostContext) {
        this.hostContext = hostContext;
    }

    @Override
    public boolean ouputExist(ApplicationOutput output) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void initOutput(HostContext hostContext, DocumentBean bean, DocumentState successState, DocumentState failState, List<StandardOutput> outputs) {
        throw new UnsupportedOperationException();
    }
}
