/*
 * Declares a parameter annotation kept at runtime, with an optional value string and an encoding
 * that defaults to binary.
 */
package i.s;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface o {
  String value() default "";
  String encoding() default "binary";
}
