/*
 * Concrete JobIntentService whose onHandleWork forwards each intent unchanged to the
 * IJobIntentService dispatch.
 */
package fr.belvetec.proxy.vpn.pro.service.impl;

import android.content.Intent;

import androidx.annotation.NonNull;

import fr.belvetec.proxy.vpn.pro.service.IJobIntentService;

public class DefaultJobIntentService extends IJobIntentService {

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        super.onHandleWork(intent);
    }
}
