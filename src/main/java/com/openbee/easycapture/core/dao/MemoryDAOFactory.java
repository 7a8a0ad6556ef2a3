package com.openbee.easycapture.core.dao;

import com.openbee.easycapture.context.HostContext;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

/**
 * Keeps one DAO per host name, so a host's records live as long as the server.
 */
public abstract class MemoryDAOFactory<D extends MemoryDAO<?>> {

    private final Map<String, D> daos = new ConcurrentHashMap<>();
    private final Supplier<D> supplier;

    protected MemoryDAOFactory(Supplier<D> supplier) {
        this.supplier = supplier;
    }

    public D create(HostContext hostContext) {
        return daos.computeIfAbsent(hostContext.getHostName(), host -> supplier.get());
    }
}
