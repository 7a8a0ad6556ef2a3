/*
 * Typed keys for storing and reading attributes on a request. Each value is typed Object, so a
 * reader must cast it to the type the writer stored.
 */
package com.openbee.common.request;

import play.libs.typedmap.TypedKey;

/**
 * Request attributes set by the authentication action.
 */
public final class OBAttrs {

    public static final TypedKey<Object> OB_CONTEXT = TypedKey.create("OB_CONTEXT");
    public static final TypedKey<Object> USER = TypedKey.create("USER");
    public static final TypedKey<Object> TOKEN = TypedKey.create("TOKEN");
    public static final TypedKey<Object> SESSION_ID = TypedKey.create("SESSION_ID");

    private OBAttrs() {
    }
}
