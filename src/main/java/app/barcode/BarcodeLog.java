/*
 * Empty interface whose simple name BarcodeBitmapFactory uses as a log tag.
 */
package app.barcode;

public interface BarcodeLog {}
