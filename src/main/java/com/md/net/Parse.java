/*
 * Names the JSON key or package name a field is filled from; runtime retention lets getAnnotation
 * read it.
 */
package com.md.net;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Parse {
    String value();
}
