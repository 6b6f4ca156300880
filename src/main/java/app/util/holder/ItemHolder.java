/*
 * Item pairs a key with a Retrofit Response of ApiResult in final fields; because it is an inner
 * class, each Item needs an enclosing ItemHolder instance.
 */
package app.util.holder;

import app.api.ApiResult;

import retrofit2.Response;

public final class ItemHolder {
    public final class Item<R, V extends Response<ApiResult>> {
        public final R key;
        public final V source;
        public Item(R key, V source) {
            this.key = key;
            this.source = source;
        }
    }
}
