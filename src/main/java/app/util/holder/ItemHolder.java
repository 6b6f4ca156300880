package app.util.holder;

import app.api.ApiResult;

import app.network.retrofit.HttpResponse;

public final class ItemHolder {
    /**
     * A non-static inner class, so each Item needs an enclosing ItemHolder instance to be built.
     */
    public final class Item<R, V extends HttpResponse<ApiResult>> {
        public final R key;
        public final V source;
        public Item(R key, V source) {
            this.key = key;
            this.source = source;
        }
    }
}
