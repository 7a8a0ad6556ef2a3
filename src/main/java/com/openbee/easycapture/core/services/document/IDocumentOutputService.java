/*
 * Contract for preparing documents' outputs: telling whether the host enables an output, and
 * setting up a document's outputs with the states to reach on success or failure before saving it.
 */
package com.openbee.easycapture.core.services.document;

import com.openbee.easycapture.context.HostContext;
import com.openbee.easycapture.context.configuration.ApplicationOutput;
import com.openbee.easycapture.core.model.bean.DocumentBean;
import com.openbee.easycapture.core.model.bean.DocumentState;
import com.openbee.easycapture.core.model.output.StandardOutput;

import java.util.List;

public interface IDocumentOutputService {

    boolean ouputExist(ApplicationOutput output);

    void initOutput(HostContext hostContext, DocumentBean bean, DocumentState successState, DocumentState failState,
                    List<StandardOutput> outputs);
}
