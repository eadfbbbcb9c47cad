/*
 * Declares no members; report view holders implement it as a shared type.
 */
package ir.ralvato.insurance.ui.report.row;

public interface ReportRow {

}
