/*
 * Marks a controller class or method so that Play runs OBAuthenticationAction before it. The mode
 * decides whether a request without a known user is refused.
 */
package controllers.authentication;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import play.mvc.With;

@With(OBAuthenticationAction.class)
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface OBAuthentication {

    OBAuthenticationMode authenticationMode() default OBAuthenticationMode.ANY;
}
