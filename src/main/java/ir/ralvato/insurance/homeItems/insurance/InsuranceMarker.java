package ir.ralvato.insurance.homeItems.insurance;

// Marker interface implemented by InsuranceActivity.
public interface InsuranceMarker {
}
