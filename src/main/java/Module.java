/*
 * Configures the Guice injector for the capture service. Most services are not bound directly:
 * each gets an assisted-injection factory interface, and callers ask that factory for a new
 * implementation (made for one host context, per the class comment). One hand-written factory is
 * bound plainly. An eager singleton changes the shared JSON mapper once, while the injector is
 * built. A provider method spawns the one capture actor and gives it the DMS absorption factory,
 * so the actor can build a service for the host named in each command.
 */
import akka.actor.ActorSystem;
import akka.actor.typed.ActorRef;
import akka.actor.typed.javadsl.Adapter;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.inject.AbstractModule;
import com.google.inject.Inject;
import com.google.inject.Provides;
import com.google.inject.assistedinject.FactoryModuleBuilder;
import com.openbee.easycapture.core.actors.CaptureActor;
import com.openbee.easycapture.core.actors.commands.OBCommand;
import com.openbee.easycapture.core.facade.bean.IInvoiceWorkflowFacade;
import com.openbee.easycapture.core.facade.bean.IInvoiceWorkflowFacadeFactory;
import com.openbee.easycapture.core.facade.bean.InvoiceWorkflowFacade;
import com.openbee.easycapture.core.services.accounting.AccountEntryService;
import com.openbee.easycapture.core.services.accounting.AccountService;
import com.openbee.easycapture.core.services.accounting.IAccountEntryService;
import com.openbee.easycapture.core.services.accounting.IAccountEntryServiceFactory;
import com.openbee.easycapture.core.services.accounting.IAccountService;
import com.openbee.easycapture.core.services.accounting.IAccountServiceFactory;
import com.openbee.easycapture.core.services.connectors.ConnectorService;
import com.openbee.easycapture.core.services.connectors.IConnectorService;
import com.openbee.easycapture.core.services.connectors.IConnectorServiceFactory;
import com.openbee.easycapture.core.services.corporate.BuyerService;
import com.openbee.easycapture.core.services.corporate.IBuyerService;
import com.openbee.easycapture.core.services.corporate.IBuyerServiceFactory;
import com.openbee.easycapture.core.services.corporate.thirdpart.IThirdPartService;
import com.openbee.easycapture.core.services.corporate.thirdpart.IThirdPartServiceFactory;
import com.openbee.easycapture.core.services.corporate.thirdpart.ThirdPartService;
import com.openbee.easycapture.core.services.db.DBService;
import com.openbee.easycapture.core.services.db.IDBService;
import com.openbee.easycapture.core.services.db.IDBServiceFactory;
import com.openbee.easycapture.core.services.dms.DMSServiceFactory;
import com.openbee.easycapture.core.services.dms.IDMSServiceFactory;
import com.openbee.easycapture.core.services.document.DocumentBeanService;
import com.openbee.easycapture.core.services.document.DocumentOutputService;
import com.openbee.easycapture.core.services.document.DocumentService;
import com.openbee.easycapture.core.services.document.DocumentTypeService;
import com.openbee.easycapture.core.services.document.IDocumentBeanService;
import com.openbee.easycapture.core.services.document.IDocumentBeanServiceFactory;
import com.openbee.easycapture.core.services.document.IDocumentOutputService;
import com.openbee.easycapture.core.services.document.IDocumentOutputServiceFactory;
import com.openbee.easycapture.core.services.document.IDocumentService;
import com.openbee.easycapture.core.services.document.IDocumentServiceFactory;
import com.openbee.easycapture.core.services.document.IDocumentTypeService;
import com.openbee.easycapture.core.services.document.IDocumentTypeServiceFactory;
import com.openbee.easycapture.core.services.general.AppInformationService;
import com.openbee.easycapture.core.services.general.IAppInformationService;
import com.openbee.easycapture.core.services.general.IAppInformationServiceFactory;
import com.openbee.easycapture.core.services.input.dms.DMSAbsorptionService;
import com.openbee.easycapture.core.services.input.dms.IDMSAbsorptionService;
import com.openbee.easycapture.core.services.input.dms.IDMSAbsorptionServiceFactory;
import com.openbee.easycapture.core.services.license.ILicenceService;
import com.openbee.easycapture.core.services.license.ILicenceServiceFactory;
import com.openbee.easycapture.core.services.license.LicenceService;
import com.openbee.easycapture.core.services.logs.ILogService;
import com.openbee.easycapture.core.services.logs.ILogServiceFactory;
import com.openbee.easycapture.core.services.logs.LogService;
import com.openbee.easycapture.core.services.output.IManageOutputService;
import com.openbee.easycapture.core.services.output.IManageOutputServiceFactory;
import com.openbee.easycapture.core.services.output.ManageOutputService;
import com.openbee.easycapture.core.services.template.AssociatedTemplateService;
import com.openbee.easycapture.core.services.template.IAssociatedTemplateService;
import com.openbee.easycapture.core.services.template.IAssociatedTemplateServiceFactory;
import com.openbee.easycapture.core.services.translation.IMessagesI18n;
import com.openbee.easycapture.core.services.translation.IMessagesI18nFactory;
import com.openbee.easycapture.core.services.translation.MessagesI18n;
import com.openbee.easycapture.core.template.ITemplateLoader;
import com.openbee.easycapture.core.template.ITemplateLoaderFactory;
import com.openbee.easycapture.core.template.TemplateLoader;

import javax.inject.Singleton;

/**
 * Binds the services of the capture: each is made for one host context by its factory.
 */
public class Module extends AbstractModule {

    /**
     * Each factory(...) call installs its own module. The order of the calls does not matter. Each
     * factory interface may be built only once, because Guice refuses to build an injector that
     * has two bindings for the same key.
     */
    @Override
    protected void configure() {
        // Guice generates an implementation of each factory interface. When a factory method
        // returns the service interface, that implementation constructs the named class. It passes
        // the method's arguments to the constructor parameters marked for assisted injection and
        // injects the remaining parameters from the injector.
        factory(IAccountEntryService.class, AccountEntryService.class, IAccountEntryServiceFactory.class);
        factory(IAccountService.class, AccountService.class, IAccountServiceFactory.class);
        factory(IAppInformationService.class, AppInformationService.class, IAppInformationServiceFactory.class);
        factory(IAssociatedTemplateService.class, AssociatedTemplateService.class, IAssociatedTemplateServiceFactory.class);
        factory(IBuyerService.class, BuyerService.class, IBuyerServiceFactory.class);
        factory(IConnectorService.class, ConnectorService.class, IConnectorServiceFactory.class);
        factory(IDBService.class, DBService.class, IDBServiceFactory.class);
        factory(IDMSAbsorptionService.class, DMSAbsorptionService.class, IDMSAbsorptionServiceFactory.class);
        factory(IDocumentBeanService.class, DocumentBeanService.class, IDocumentBeanServiceFactory.class);
        factory(IDocumentOutputService.class, DocumentOutputService.class, IDocumentOutputServiceFactory.class);
        factory(IDocumentService.class, DocumentService.class, IDocumentServiceFactory.class);
        factory(IDocumentTypeService.class, DocumentTypeService.class, IDocumentTypeServiceFactory.class);
        factory(IInvoiceWorkflowFacade.class, InvoiceWorkflowFacade.class, IInvoiceWorkflowFacadeFactory.class);
        factory(ILicenceService.class, LicenceService.class, ILicenceServiceFactory.class);
        factory(ILogService.class, LogService.class, ILogServiceFactory.class);
        factory(IManageOutputService.class, ManageOutputService.class, IManageOutputServiceFactory.class);
        factory(IMessagesI18n.class, MessagesI18n.class, IMessagesI18nFactory.class);
        factory(IThirdPartService.class, ThirdPartService.class, IThirdPartServiceFactory.class);
        factory(ITemplateLoader.class, TemplateLoader.class, ITemplateLoaderFactory.class);
        // This factory is a concrete class bound by hand, so Guice constructs DMSServiceFactory
        // itself rather than generating it. Anyone who asks for IDMSServiceFactory receives that
        // class.
        bind(IDMSServiceFactory.class).to(DMSServiceFactory.class);
        // The binding is eager so that the FieldVisibility constructor runs while the injector is
        // built. No binding here depends on it, so without eager creation the mapper setting would
        // apply only if some class happened to inject FieldVisibility.
        bind(FieldVisibility.class).asEagerSingleton();
    }

    /**
     * Play's JSON mapper (de)serialises the beans by their fields, private ones included.
     */
    static class FieldVisibility {

        /**
         * The instance exists only for its side effect. The constructor changes the injected
         * ObjectMapper in place, so every later read or write through that same mapper sees the
         * setting.
         */
        @Inject
        FieldVisibility(ObjectMapper mapper) {
            // ANY makes Jackson detect fields of every visibility, private ones included,
            // alongside the accessors it already uses. A private field with no getter is therefore
            // still serialised.
            mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        }
    }

    /**
     * The generic bound ties the implementation to the service at compile time, so a mismatched
     * pair does not compile. The factory class is unchecked here, and Guice validates it only when
     * the injector is built.
     */
    private <T> void factory(Class<T> service, Class<? extends T> implementation, Class<?> factory) {
        // Each call builds a separate module, so each implement() mapping belongs only to its own
        // factory interface.
        install(new FactoryModuleBuilder().implement(service, implementation).build(factory));
    }

    /**
     * The provider is a singleton so the actor is spawned once per injector. Akka rejects a second
     * actor with the same name "capture" under the same parent, so an unscoped provider would fail
     * the second time it was injected.
     */
    @Provides
    @Singleton
    ActorRef<OBCommand> captureActor(ActorSystem actorSystem, IDMSAbsorptionServiceFactory absorptionServiceFactory) {
        // Adapter.spawn starts the typed behavior under the classic actor system. The behavior
        // keeps the factory and creates an absorption service for the host context of each
        // DMSManualTriggerCommand it receives.
        return Adapter.spawn(actorSystem, CaptureActor.create(absorptionServiceFactory), "capture");
    }
}
