package com.galraro.advise.main.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Instances are built lazily on first request; redeclaring an existing definition fails instead of
 * replacing it.
 */
val mainModule: Module = module(createdAtStart = false, override = false,
    moduleDeclaration = mainModuleDeclaration
)
