/*
 * Concrete IntentService that adds no behaviour: both constructors and onHandleIntent defer to
 * IIntentService.
 */
package fr.belvetec.proxy.vpn.pro.service.impl;

import android.content.Intent;

import androidx.annotation.Nullable;

import fr.belvetec.proxy.vpn.pro.service.IIntentService;

public class DefaultIntentService extends IIntentService {

    public DefaultIntentService(String name) {
        super(name);
    }

    /**
     * The platform creates services through a no-argument constructor, which here passes an empty
     * worker name.
     */
    public DefaultIntentService() {
        super("");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        super.onHandleIntent(intent);
    }
}
