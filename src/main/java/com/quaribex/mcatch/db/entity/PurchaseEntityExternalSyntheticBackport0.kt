package com.quaribex.mcatch.db.entity
