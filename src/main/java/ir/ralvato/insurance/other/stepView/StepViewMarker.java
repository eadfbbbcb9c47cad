/*
 * Empty marker interface with no methods; StepViewAdapter implements it.
 */
package ir.ralvato.insurance.other.stepView;

public interface StepViewMarker {
}
