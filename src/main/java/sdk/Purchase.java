/*
 * Runtime-retained type annotation holding one purchase flag, readable by reflection on annotated
 * classes.
 */
package sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Purchase {
	public boolean isPurchase();
}
