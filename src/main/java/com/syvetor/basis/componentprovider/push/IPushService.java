package com.syvetor.basis.componentprovider.push;

/**
 * The framework's push service, as ComponentManager hands it to the account manager.
 */
public interface IPushService {
}
