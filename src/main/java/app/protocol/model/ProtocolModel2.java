/*
 * Carries one protocol message as public mutable fields, read back through the AppConfig getters
 * it implements. Every setter returns this so a model can be filled in one chained expression;
 * since the class is abstract, callers build it through a subclass. The debug flag comes only from
 * the constructor and decides both isDebug and isRelease. Four setters, setIgnoredCode,
 * setIgnoredTag, setIgnoredFlag and setIgnoredText, store nothing and only return this, so their
 * values can be passed along a chain without being kept.
 */
package app.protocol.model;

/**
 * 协议model
 */
public abstract class ProtocolModel2 implements AppConfig {

    /**
     * No setter writes this flag; after construction it changes only by direct assignment to the
     * public field.
     */
    public boolean debug;
    /**
     * Like the other string fields, null until its setter runs.
     */
    public String version;

    public String query;
    public String source;
    public String path;
    public String action;
    public String type;
    public String content;
    public String label;
    public String message;
    public String referer;
    public String method;
    public String extra;
    public String title;
    public String subtitle;
    public String icon;
    public String hint;
    /**
     * False until setVisible(true) is called.
     */
    public boolean visible;
    public String tag;
    public String payload;
    public String data;
    public String pageUrl;

    /**
     * Only debug is set here; every other field keeps its default, null for strings and false for
     * visible, until its setter is called.
     */
    public ProtocolModel2(boolean debug) {
        this.debug = debug;
    }

    /**
     * Each setter assigns one field and returns this; for example setPath("a").setMethod("b")
     * leaves path "a" and method "b" on the same object.
     */
    public ProtocolModel2 setPath(String path) {
        this.path = path;
        return this;
    }

    public ProtocolModel2 setMethod(String method) {
        this.method = method;
        return this;
    }

    public ProtocolModel2 setAction(String action) {
        this.action = action;
        return this;
    }

    public ProtocolModel2 setQuery(String query) {
        this.query = query;
        return this;
    }

    public ProtocolModel2 setReferer(String referer) {
        this.referer = referer;
        return this;
    }

    public ProtocolModel2 setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public ProtocolModel2 setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public ProtocolModel2 setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public ProtocolModel2 setType(String type) {
        this.type = type;
        return this;
    }

    public ProtocolModel2 setSource(String val) {
        this.source = val;
        return this;
    }

    public ProtocolModel2 setMessage(String message) {
        this.message = message;
        return this;
    }

    public ProtocolModel2 setTitle(String title) {
        this.title = title;
        return this;
    }

    public ProtocolModel2 setExtra(String extra) {
        this.extra = extra;
        return this;
    }


    public ProtocolModel2 setLabel(String label) {
        this.label = label;
        return this;
    }


    public ProtocolModel2 setData(String data) {
        this.data = data;
        return this;
    }

    public ProtocolModel2 setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public ProtocolModel2 setContent(String content) {
        this.content = content;
        return this;
    }

    public ProtocolModel2 setVersion(String version) {
        this.version = version;
        return this;
    }

    //判断是否是测试环境！
    @Override
    public boolean isDebug() {
        return debug;
    }

    @Override
    public boolean isRelease() {
        // Always the opposite of isDebug: a model built with debug true reports isDebug true and
        // isRelease false.
        return !debug;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public String getReferer() {
        return referer;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    @Override
    public String getHint() {
        return hint;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }


    @Override
    public String getSource() {
        return source;
    }

    @Override
    public String getQuery() {
        return query;
    }

    @Override
    public String getAction() {
        return action;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getMethod() {
        return method;
    }


    @Override
    public String getExtra() {
        return extra;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public String getData() {
        return data;
    }

    /**
     * The code argument is dropped; no field or getter records it.
     */
    public ProtocolModel2 setIgnoredCode(int code) {
        return this;
    }

    @Override
    public String getPayload() {
        return payload;
    }

    public ProtocolModel2 setPayload(String payload) {
        this.payload = payload;
        return this;
    }

    @Override
    public String getTag() {
        return tag;
    }

    public ProtocolModel2 setTag(String tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public String getPageUrl() {
        return pageUrl;
    }

    public ProtocolModel2 setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
        return this;
    }

    /**
     * The tag argument is ignored; setTag is the one that stores a tag.
     */
    public ProtocolModel2 setIgnoredTag(String tag) {
        return this;
    }

    /**
     * Ignores the flag; visible is only changed by setVisible.
     */
    public ProtocolModel2 setIgnoredFlag(boolean flag) {
        return this;
    }

    /**
     * Ignores the text and returns this unchanged.
     */
    public ProtocolModel2 setIgnoredText(String text) {
        return this;
    }
}
