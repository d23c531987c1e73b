// Stand-in for the Places SDK's text layout of a themed prediction row: one line each, or lines that wrap.
package app.style;

public enum TextLayoutMode {
    SINGLE_LINE,
    MULTI_LINE
}
