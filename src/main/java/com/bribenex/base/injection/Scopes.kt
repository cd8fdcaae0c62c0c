/*
 * Dagger scope annotations: a binding marked with one is created once per component that carries
 * the same annotation.
 */
package com.bribenex.base.injection

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerActivityScope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerFragmentScope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class HomeCardsFragmentScope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class HomeListFragmentScope
