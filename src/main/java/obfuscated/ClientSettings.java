/*
 * Holds the settings a client is built with: an optional account, the required scopes, per-key
 * options that each carry extra scopes, and display and mode values. The nested Builder collects
 * values through chained setters, and build passes them to the constructor, which merges the
 * required scopes with every option's scopes into allScopes once, at construction. Every field but
 * sessionId is final; sessionId can be set afterwards through setSessionId.
 */
package obfuscated;

import android.accounts.Account;
import android.view.View;

import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public final class ClientSettings {
    public final String accountName;
    public final Account account;
    public final Set<Scope> requiredScopes;
    /**
     * A snapshot copied into a new HashSet in the constructor, so later changes to the builder's
     * scope set or to the holders do not reach it, unlike requiredScopes, which wraps the passed
     * set.
     */
    public final Set<Scope> allScopes;
    public final Map<ApiKey<?>, ScopeHolder> options;
    public final int gravity;
    public final View view;
    public final String clientPackage;
    public final ApiOptions clientMode;
    public Integer sessionId;

    public ClientSettings(@Nullable Account account, Set<Scope> scopes, Map<ApiKey<?>, ScopeHolder> options, int gravity, @Nullable View view, @Nullable String accountName, @Nullable String packageName, @Nullable ApiOptions mode) {
        this.account = account;
        this.requiredScopes = scopes == null ? Collections.emptySet() : Collections.unmodifiableSet(scopes);
        this.options = options == null ? Collections.emptyMap() : options;
        this.view = view;
        this.gravity = gravity;
        this.clientPackage = packageName;
        this.accountName = accountName;
        this.clientMode = mode;
        // Example: required scopes {A} and one option holding {A, B} give allScopes {A, B}, since
        // the set keeps A only once. Each holder's scopes must be non-null, or addAll throws
        // NullPointerException.
        HashSet scopeSet = new HashSet(this.requiredScopes);
        Iterator iterator = this.options.values().iterator();

        while(iterator.hasNext()) {
            ScopeHolder holder = (ScopeHolder)iterator.next();
            scopeSet.addAll(holder.scopes);
        }

        this.allScopes = Collections.unmodifiableSet(scopeSet);
    }

    public final Account getAccountOrDefault() {
        // A new placeholder Account is created on each call when none was set, so callers never
        // receive null here.
        return this.account != null?this.account:new Account("<<default account>>", "com.google");
    }

    @Nullable
    public final Account getAccount() {
        return this.account;
    }

    public final Set<Scope> getAllScopes() {
        return this.allScopes;
    }

    public final void setSessionId(@Nullable Integer sessionId) {
        this.sessionId = sessionId;
    }

    @Nullable
    public final Integer getSessionId() {
        return this.sessionId;
    }

    public final Map<ApiKey<?>, ScopeHolder> getAdditionalOptions() {
        return this.options;
    }

    @Nullable
    public final String getAccountName() {
        return this.accountName;
    }

    @Nullable
    public final String getClientPackage() {
        return this.clientPackage;
    }

    public final Set<Scope> getRequiredScopes() {
        return this.requiredScopes;
    }

    @Nullable
    public final ApiOptions getClientMode() {
        return this.clientMode;
    }

    public static final class ScopeHolder {
        public Set<Scope> scopes;
    }

    public static final class Builder {
        public Account account;
        public ArraySet<Scope> scopes;
        public Map<ApiKey<?>, ScopeHolder> options;
        public int gravity;
        public View view;
        public String accountName;
        public String clientPackage;
        public ApiOptions clientMode;

        /**
         * Gravity starts at 0 and the mode at ApiOptions.DEFAULT; the scope set and options stay
         * null until set, and the constructor turns null into empty collections.
         */
        public Builder() {
            this.gravity = 0;
            this.clientMode = ApiOptions.DEFAULT;
        }

        public final ClientSettings.Builder setAccount(Account account) {
            this.account = account;
            return this;
        }

        public final ClientSettings.Builder addScopes(Collection<Scope> scopes) {
            // Created on first use, so scopes from repeated calls accumulate in one set.
            if(this.scopes == null) {
                this.scopes = new ArraySet();
            }

            this.scopes.addAll(scopes);
            return this;
        }

        public final ClientSettings.Builder setClientPackage(String packageName) {
            this.clientPackage = packageName;
            return this;
        }

        public final ClientSettings.Builder setAccountName(String accountName) {
            this.accountName = accountName;
            return this;
        }

        public final ClientSettings build() {
            return new ClientSettings(this.account, this.scopes, this.options, this.gravity, this.view, this.accountName, this.clientPackage, this.clientMode);
        }
    }
}
