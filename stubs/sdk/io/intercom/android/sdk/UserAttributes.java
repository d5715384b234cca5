// Stand-in for the Intercom SDK's UserAttributes: email and custom attributes of a user.
package io.intercom.android.sdk;

import java.util.Map;

public class UserAttributes {

    private String email;
    private Map<String, ?> customAttributes;

    public String getEmail() {
        return email;
    }

    public Map<String, ?> getCustomAttributes() {
        return customAttributes;
    }

    public static class Builder {
        private final UserAttributes attributes = new UserAttributes();

        public Builder withEmail(String email) {
            attributes.email = email;
            return this;
        }

        public Builder withCustomAttributes(Map<String, ?> customAttributes) {
            attributes.customAttributes = customAttributes;
            return this;
        }

        public UserAttributes build() {
            return attributes;
        }
    }
}
